/*
 * Holds one event of a query: its id, sub-id, source, message, exception and the time it was made.
 * generateXML writes it as an eventItem element that the Node constructor reads back. The
 * exception travels only as its message, so a read event holds a plain DfException with that
 * message, or none.
 */
package com.seldevia.fc.client.search.impl.execution.data;

import com.seldevia.fc.client.search.DfSearchException;
import com.seldevia.fc.client.search.IDfQueryEvent;
import com.seldevia.fc.client.search.impl.util.XMLUtil;
import com.seldevia.fc.common.DfException;

import java.util.Date;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Event raised by a source while a query is processed.
 */
public class DfQueryEvent implements IDfQueryEvent
{
    public DfQueryEvent(int id, int subid, String source, String message, DfException exception)
    {
        m_id = id;
        m_subid = subid;
        m_source = source;
        m_message = message;
        m_exception = exception;
        // The time is taken when the event is built, not when it is reported.
        m_time = new Date();
    }

    /**
     * Reads an event from its XML form, as written by generateXML.
     */
    public DfQueryEvent(Node eventNode) throws DfSearchException
    {
        try
        {
            m_id = Integer.parseInt(XMLUtil.getAttribute(eventNode, "id", true));
            m_subid = Integer.parseInt(XMLUtil.getAttribute(eventNode, "subid", true));
            // The time is held as milliseconds, the form generateXML writes.
            m_time = new Date(Long.parseLong(XMLUtil.getAttribute(eventNode, "time", true)));
        }
        catch (NumberFormatException e)
        {
            // A value that is not a number ends the read with XML_SYNTAX_ERROR.
            throw new DfSearchException("XML_SYNTAX_ERROR", e);
        }
        m_source = XMLUtil.getAttribute(eventNode, "source", false);
        Node messageNode = XMLUtil.getNodeItemInNode(eventNode, "message");
        // A missing message or exception child leaves that field null.
        m_message = messageNode == null ? null : XMLUtil.getValue(messageNode, false);
        Node exceptionNode = XMLUtil.getNodeItemInNode(eventNode, "exception");
        String exceptionMessage = exceptionNode == null ? null : XMLUtil.getValue(exceptionNode, false);
        m_exception = exceptionMessage == null ? null : new DfException(exceptionMessage);
    }

    public void generateXML(Document doc, Element parent)
    {
        Element event = doc.createElement("eventItem");
        event.setAttribute("id", Integer.toString(m_id));
        event.setAttribute("subid", Integer.toString(m_subid));
        event.setAttribute("time", Long.toString(m_time.getTime()));
        if (m_source != null)
            event.setAttribute("source", m_source);
        if (m_message != null)
            XMLUtil.createNode(doc, event, "message", m_message);
        // An exception with no message is not written, so it reads back as no exception.
        if (m_exception != null && m_exception.getMessage() != null)
            XMLUtil.createNode(doc, event, "exception", m_exception.getMessage());
        parent.appendChild(event);
    }

    public int getId()
    {
        return m_id;
    }

    public int getSubid()
    {
        return m_subid;
    }

    public String getSource()
    {
        return m_source;
    }

    public String getMessage()
    {
        return m_message;
    }

    public Date getTime()
    {
        // The stored Date itself is returned, so a change made by the caller changes the event.
        return m_time;
    }

    public DfException getException()
    {
        return m_exception;
    }

    public String toString()
    {
        // Time and exception are left out; ServerQuery.getHistory puts the time in front itself.
        return "event(" + m_id + "," + m_subid + ") source=" + m_source + " message=" + m_message;
    }

    private final int m_id;
    private final int m_subid;
    private final String m_source;
    private final String m_message;
    private final DfException m_exception;
    private final Date m_time;
}
