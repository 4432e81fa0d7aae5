package com.seldevia.fc.client.search.impl.execution.adapter;

import com.seldevia.fc.client.search.IDfQueryEvent;
import com.seldevia.fc.client.search.impl.execution.broker.Action;
import com.seldevia.fc.client.search.impl.execution.data.DfQueryEvent;
import com.seldevia.fc.client.search.impl.execution.data.ServerQuery;
import com.seldevia.fc.client.search.impl.result.DfResultEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Action that searches some sources of a query and reports their events and results to it.
 */
public abstract class SourceAdapter extends Action
{
    protected SourceAdapter()
    {
        // An empty list lets getSources and getDebugInfo work before init is called.
        m_sources = Collections.emptyList();
    }

    /**
     * Sets the query and the names of the sources this adapter searches.
     */
    public void init(ServerQuery serverQuery, List<String> sources)
    {
        setServerQuery(serverQuery);
        // The list is copied, so later changes to the caller's list do not change what this
        // adapter searches.
        m_sources = new ArrayList<String>(sources);
        // Clears the stop and failure of an earlier init so they do not carry over.
        m_stopRequested = false;
        m_failed = false;
    }

    public List getSources()
    {
        return m_sources;
    }

    public boolean isDocbase()
    {
        return false;
    }

    /**
     * Stops the adapter: no more results are taken, and the running search is asked to stop.
     */
    public void stop()
    {
        // The flag is set before requestStop so that a search asked to stop already sees it. The
        // flag is volatile because stop can come from a thread other than the one running execute.
        m_stopRequested = true;
        requestStop();
    }

    public boolean isStopRequested()
    {
        return m_stopRequested;
    }

    /**
     * Marks the search of the sources as failed.
     */
    protected void setFailed()
    {
        m_failed = true;
    }

    /**
     * Reports an event of a source to the query.
     */
    public void status(IDfQueryEvent event)
    {
        getServerQuery().status(event);
    }

    /**
     * Hands a result to the query.
     *
     * @return false when no more results are taken.
     */
    public boolean addResult(DfResultEntry result)
    {
        if (m_stopRequested)
            return false;
        // The result is in the query before the FOUND event is raised, so a listener reacting to
        // the event can already find it.
        getServerQuery().addResult(result);
        status(new DfQueryEvent(IDfQueryEvent.FOUND, IDfQueryEvent.DEFAULT, result.getSource(), null, null));
        return true;
    }

    protected String getDebugInfo()
    {
        return getClass().getName() + " query=" + getServerQuery() + " sources=" + m_sources
            + (m_stopRequested ? " stop requested" : "") + (m_failed ? " failed" : "");
    }

    private List<String> m_sources;
    /**
     * Read by the running search and written by stop, possibly from different threads.
     */
    private volatile boolean m_stopRequested;
    private volatile boolean m_failed;
}
