/*
 * Tracks the progress of querying one search source: its name, a status code, collected and
 * deduplicated result counts, a detail code, a hit count, an exception and every event received.
 * An instance is either started empty from a source name or rebuilt from an XML node, and
 * generateXML writes back the same element names the XML constructor reads. While a query runs,
 * started, receiving, completed, stopped, timedOut and status(evt) move the status code forward.
 * Once the code is 5, 6 or 8, status(evt) still records events but no longer changes any field.
 * copy gives a snapshot with its own event list.
 */
package com.seldevia.fc.client.search.impl.execution;

import com.seldevia.fc.client.DfIteratorWrapper;
import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.search.DfSearchException;
import com.seldevia.fc.client.search.IDfQueryEvent;
import com.seldevia.fc.client.search.IDfQueryStatus;
import com.seldevia.fc.client.search.IDfSourceStatus;
import com.seldevia.fc.client.search.impl.execution.data.DfQueryEvent;
import com.seldevia.fc.client.search.impl.util.XMLUtil;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfException;
import com.seldevia.fc.impl.util.reflection.ClassReflectionUtil;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Status holder for a particular source. It holds the complete info about the
 * ongoing process of querying a particular source.
 */
public class DfSourceStatus implements IDfSourceStatus
{
    private String m_name;
    private int m_resultsCollected;
    private int m_resultsValid;
    /**
     * Values set in this class are 0 initially, 3 by started, 4 on the first receiving, 5 by
     * completed or event 6, 6 by event 7 or timedOut, and 8 by stopped.
     */
    private int m_status;
    /**
     * Detail code for the status. 0 means none, so toString prints no Cause line for it.
     */
    private int m_statusInfo;
    private DfException m_exception;
    /**
     * -1 until set from the XML or from the message of an event with id 12.
     */
    private int m_hitCount;
    /**
     * Holds every event passed to status(), in arrival order, including those that arrive after a
     * final state.
     */
    private List<IDfQueryEvent> m_events;

    /**
     * Each numeric child is read with Integer.parseInt, so a missing or non-numeric value fails
     * with a NumberFormatException.
     */
    public DfSourceStatus(Node sourceStatusNode) throws DfSearchException
    {

        m_resultsCollected = 0;
        m_resultsValid = 0;
        m_status = 0;
        m_statusInfo = 0;
        m_hitCount = -1;
        m_events = new ArrayList<IDfQueryEvent>(5);
        m_name = XMLUtil.getAttribute(sourceStatusNode, "name", true);

        Node itemNode = XMLUtil.getNodeItemInNode(sourceStatusNode, "status");
        m_status = Integer.parseInt(XMLUtil.getValue(itemNode, true));

        itemNode = XMLUtil.getNodeItemInNode(sourceStatusNode, "collected");
        m_resultsCollected = Integer.parseInt(XMLUtil.getValue(itemNode, true));

        itemNode = XMLUtil.getNodeItemInNode(sourceStatusNode, "valid");
        m_resultsValid = Integer.parseInt(XMLUtil.getValue(itemNode, true));

        itemNode = XMLUtil.getNodeItemInNode(sourceStatusNode, "statusInfo");
        m_statusInfo = Integer.parseInt(XMLUtil.getValue(itemNode, true));

        itemNode = XMLUtil.getNodeItemInNode(sourceStatusNode, "hitCount");
        m_hitCount = Integer.parseInt(XMLUtil.getValue(itemNode, true));

        //now deal with the exception
        itemNode = XMLUtil.getNodeItemInNode(sourceStatusNode, "exception");
        // Only the message text is rebuilt, so the exception has a new stack trace. With no
        // message element, m_exception stays null.
        String message = null;
        Node[] messageNodes = XMLUtil.getChildNodes(itemNode, "message", false);
        if (messageNodes.length > 0)
        {
            message = XMLUtil.getValue(messageNodes[0], false);
        }
        if (message != null)
        {
            m_exception = new DfException(message);
        }

        //now deal with events...

        Node eventsNode = XMLUtil.getNodeItemInNode(sourceStatusNode, "events");

        Node[] eventsNodesChilds = XMLUtil.getChildNodes(eventsNode, "eventItem", false);
        int nbChild = eventsNodesChilds.length;

        // This list replaces the one created above, so the parsed events keep document order.
        List eventVect = new ArrayList(nbChild);

        for(int i = 0; i < nbChild; i++)
        {
            Node child = eventsNodesChilds[i];
            IDfQueryEvent event = new DfQueryEvent(child);
            eventVect.add(event);
        }

        m_events = eventVect;

    }

    /**
     * Writes the same element names the XML constructor reads, so an instance written here can be
     * parsed back into an equal status.
     */
    protected void generateXML(Document xmldoc, Element expr)
    {

        expr.setAttribute("name", getSourceName());

        //Now create the status node

        XMLUtil.createNode(xmldoc, expr, "status", Integer.toString(getStatus()));
        XMLUtil.createNode(xmldoc, expr, "collected", Integer.toString(getCollected()));
        XMLUtil.createNode(xmldoc, expr, "valid", Integer.toString(getValid()));
        XMLUtil.createNode(xmldoc, expr, "statusInfo", Integer.toString(getStatusInfo()));
        XMLUtil.createNode(xmldoc, expr, "hitCount", Integer.toString(getHitCount()));

        //Now perform the same thing for all the events

        Element eventNode = xmldoc.createElement("events");
        // The events and exception elements are always appended, even when there are no events or
        // no exception.
        DfQueryEvent ev = null;

        for(IDfEnumeration enumer = getEvents(); enumer.hasMoreElements();)
        {

            // Every stored event must be a DfQueryEvent here, or the cast throws a
            // ClassCastException.
            ev = (DfQueryEvent) enumer.nextElement();
            ev.generateXML(xmldoc, eventNode);

        }

        expr.appendChild(eventNode);

        //Now deal with exception 

        Element exceptionNode = xmldoc.createElement("exception");

        IDfException excep = getException();

        if (excep != null)
        {
            XMLUtil.createNode(xmldoc, exceptionNode, "message", excep.getMessage());
        }

        expr.appendChild(exceptionNode);

    }

    public DfSourceStatus(String sourceName)
    {
        m_resultsCollected = 0;
        m_resultsValid = 0;
        m_status = 0;
        m_statusInfo = 0;
        m_hitCount = -1;
        m_events = new ArrayList<IDfQueryEvent>(5);

        m_name = sourceName;
    }

    public int getStatus()
    {
        return m_status;
    }

    public int getCollected()
    {
        return m_resultsCollected;
    }

    public int getValid()
    {
        return m_resultsValid;
    }

    public int getStatusInfo()
    {
        return m_statusInfo;
    }

    public String getSourceName()
    {
        return m_name;
    }

    public int getHitCount()
    {
        return m_hitCount;
    }

    public IDfEnumeration getEvents()
    {
        // Each call returns a new enumeration over the live list rather than a copy.
        return new DfIteratorWrapper(m_events.iterator());
    }

    public IDfException getException()
    {
        return m_exception;
    }

    /**
     * The event is stored before the final-state check, so late events still appear in getEvents
     * but change no status fields.
     */
    public void status(IDfQueryEvent evt)
    {

        int id = evt.getId();

        //just collect all events
        m_events.add(evt);

        //once the source reached a final state, further events don't change the status
        if ((m_status == 5)
                || (m_status == 6)
                || (m_status == 8))
            return;

        switch(id)
        {

            // Event 6 moves the status straight to 5, whether or not started was called.
            case 6:
                m_status = 5;
                break;

            case 7:
                //if we have an error we set that
                m_status = 6;
                m_exception = evt.getException();

                //map the error subid to a status info code
                switch(evt.getSubid())
                {

                    case 70:
                        m_statusInfo = 61;
                        break;
                    case 72:
                        m_statusInfo = 62;
                        break;

                    case 73:
                        m_statusInfo = 63;
                        break;

                    case 75:
                        m_statusInfo = 69;
                        break;

                    case 76:
                        m_statusInfo = 65;
                        break;

                    case 77:
                        m_statusInfo = 66;
                        break;

                    case 78:
                        m_statusInfo = 67;
                        break;

                    case 79:
                        m_statusInfo = 70;
                        break;

                    case 701:
                        m_statusInfo = 701;
                        break;

                    case 702:
                        m_statusInfo = 702;
                        break;

                    case 703:
                        m_statusInfo = 703;
                        break;

                    case 704:
                        m_statusInfo = 704;
                        break;

                    case 705:
                        m_statusInfo = 705;
                        break;

                    case 706:
                        m_statusInfo = 706;
                        break;

                    default:
                        m_statusInfo = 60;
                        break;
                }
                break;

            case 12:
                // The message must be numeric. Otherwise a NumberFormatException is thrown after
                // the event has already been stored.
                m_hitCount = Integer.parseInt(evt.getMessage());
                break;

            case 11:
                // Sets 50 only when no earlier code exists, so a detail code that is already set
                // is kept.
                if (m_statusInfo == 0)
                    m_statusInfo = 50;
                break;

            default:
                break;

        }

    }

    /**
     * The counts accumulate across calls. For example, (10, 8) then (5, 5) gives 15 collected and
     * 13 valid.
     */
    public void receiving(int initialResultsSize, int deduplicatedResultsSize)
    {
        // The first batch after started moves the status from 3 to 4.
        if (m_status == 3)
            m_status = 4;

        // Checked only when assertions are enabled. Without them, the counts are added in any
        // state.
        assert ((m_status == 3) || (m_status == 4)) : "Unexpected state transition in DfSourceStatus for source "
                + m_name + ". Received new results while in state " + m_status;

        m_resultsCollected += initialResultsSize;
        m_resultsValid += deduplicatedResultsSize;

    }

    /**
     * Has no effect unless the source is in state 3 or 4, so calling it before started or after a
     * final state does nothing.
     */
    public void completed()
    {
        if ((m_status == 3) || (m_status == 4))
            m_status = 5;
    }

    public void stopped()
    {
        // Uses the same 3-or-4 guard as completed, so a stop cannot overwrite a completed or
        // failed state.
        if ((m_status == 3) || (m_status == 4))
            m_status = 8;
    }

    public void started()
    {
        // Sets 3 unconditionally, even from a final state.
        m_status = 3;
    }

    public DfSourceStatus copy()
    {
        // The constructor sets fresh defaults, and every field is then overwritten from this
        // instance.
        DfSourceStatus clone = new DfSourceStatus(m_name);

        clone.m_statusInfo = m_statusInfo;
        // The exception object itself is shared between the original and the copy.
        clone.m_exception = m_exception;

        clone.m_resultsCollected = m_resultsCollected;
        clone.m_resultsValid = m_resultsValid;
        clone.m_status = m_status;
        clone.m_hitCount = m_hitCount;

        //Shallow copy
        clone.m_events = new ArrayList<IDfQueryEvent>(m_events);

        return clone;
    }

    public void timedOut()
    {
        // Like completed and stopped, this only acts while the source is in state 3 or 4.
        if ((m_status == 3) || (m_status == 4))
        {
            m_status = 6;
            m_statusInfo = 69;
        }

    }

    @Override
    public String toString()
    {

        PrintWriter out = null;
        StringWriter str = new StringWriter();
        out = new PrintWriter(str);

        out.print("Source=");
        out.print(m_name);

        out.print("\nResults=");
        out.print(m_resultsCollected);

        out.print("\nHit count=");
        out.print(m_hitCount);

        out.print("\nStatus=");
        // The name is looked up among the IDfQueryStatus constants by numeric value, with the raw
        // number shown in parentheses.
        out.print(ClassReflectionUtil.getConstantName(IDfQueryStatus.class, m_status) + "(" + m_status + ")");

        if (m_statusInfo != 0)
        {
            out.print("\nCause=");
            out.print(ClassReflectionUtil.getConstantName(IDfQueryStatus.class, m_statusInfo) + "(" + m_statusInfo + ")");
        }

        if (m_exception != null)
        {
            // The stack trace is appended directly after the last line, with no separator.
            out.print(m_exception.getStackTraceAsString());
        }

        out.close();
        return str.toString();
    }
}
