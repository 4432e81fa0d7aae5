package com.seldevia.fc.client.search.impl.execution.data;

import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.search.IDfModifiableResultsSet;
import com.seldevia.fc.client.search.IDfQueryEvent;
import com.seldevia.fc.client.search.IDfQueryListener;
import com.seldevia.fc.client.search.impl.config.SearchConfigFactory;
import com.seldevia.fc.client.search.impl.definition.query.DfQueryDefinition;
import com.seldevia.fc.client.search.impl.execution.DfSourceStatus;
import com.seldevia.fc.client.search.impl.result.DfResultEntry;
import com.seldevia.fc.common.DfException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A query being run over its sources: the definition, the account used for the sources, the
 * status of each source, and the results set that the source adapters fill.
 */
public class ServerQuery
{
    public ServerQuery(DfQueryDefinition query, IDfSessionManager account, IDfModifiableResultsSet results,
        IDfQueryListener listener)
    {
        m_query = query;
        m_account = account;
        m_results = results;
        m_listener = listener;
        m_sourceStatus = new LinkedHashMap<String, DfSourceStatus>();
        m_events = new ArrayList<IDfQueryEvent>();
    }

    public DfQueryDefinition getQuery()
    {
        return m_query;
    }

    public IDfSessionManager getAccount()
    {
        return m_account;
    }

    /**
     * @return the number of results taken from each source at most.
     */
    public int getMaxResultsPerSource()
    {
        // The query's own maximum applies only when it is positive and no larger than the
        // configured one. With a configured 500: a query maximum of 0 gives 500, 1000 gives 500,
        // and 200 gives 200.
        int max = m_query.getMaxResultCount();
        int configMax = SearchConfigFactory.getConfig().getMaxResultsPerSource();
        return max <= 0 || max > configMax ? configMax : max;
    }

    public synchronized DfSourceStatus getSourceStatus(String sourceName)
    {
        DfSourceStatus status = m_sourceStatus.get(sourceName);
        if (status == null)
        {
            // Statuses are created on first use. The LinkedHashMap keeps the order in which
            // sources were first met.
            status = new DfSourceStatus(sourceName);
            m_sourceStatus.put(sourceName, status);
        }
        return status;
    }

    /**
     * Records an event of a source, or of the whole query when it has no source, and hands it to
     * the listener of the query.
     */
    public void status(IDfQueryEvent event)
    {
        synchronized (this)
        {
            m_events.add(event);
            if (event.getSource() != null)
                getSourceStatus(event.getSource()).status(event);
        }
        // The listener is called outside the lock, so it does not run while the query is held.
        if (m_listener != null)
            m_listener.onQueryEvent(event);
    }

    /**
     * Adds a result found by a source, and counts it in the status of the source: as valid when it
     * was not merged into a result already there.
     */
    public void addResult(DfResultEntry result)
    {
        int added;
        // Only the results set is locked while adding. Adding grows the size by 1 for a new result
        // and by 0 for one merged into a result already there; that growth is what counts as
        // valid.
        synchronized (m_results)
        {
            int size = m_results.size();
            m_results.add(result);
            added = m_results.size() - size;
        }
        // The two locks are taken one after the other, never both at once.
        synchronized (this)
        {
            getSourceStatus(result.getSource()).receiving(1, added);
        }
    }

    /**
     * @return copies of the status of each source, in the order the sources were first met.
     */
    public synchronized List<DfSourceStatus> getSourceStatusCopies()
    {
        List<DfSourceStatus> copies = new ArrayList<DfSourceStatus>(m_sourceStatus.size());
        // Copies are returned, so callers never see a status change under them.
        for (DfSourceStatus status : m_sourceStatus.values())
            copies.add(status.copy());
        return copies;
    }

    /**
     * @return the events of the query so far, one a line, in the order they came.
     */
    public synchronized String getHistory()
    {
        StringBuffer history = new StringBuffer();
        for (IDfQueryEvent event : m_events)
            history.append(event.getTime().getTime()).append(' ').append(event).append('\n');
        return history.toString();
    }

    /**
     * Counts an action that searches sources of this query.
     */
    public synchronized void actionScheduled()
    {
        m_pendingActions++;
    }

    /**
     * Counts an action as done. Once every action is done, the sources that did not end are
     * completed, or stopped when the query was stopped, and the query raises its last event:
     * COMPLETE or STOPPED.
     */
    public void actionDone()
    {
        boolean stopped;
        synchronized (this)
        {
            // Only the call that brings the count to zero ends the query; earlier calls only count
            // down.
            if (--m_pendingActions > 0)
                return;
            // The stop flag is read under the same lock as the count, so every source ends as
            // stopped or every source as completed, never a mix.
            stopped = m_stopped;
            for (DfSourceStatus status : m_sourceStatus.values())
            {
                if (stopped)
                    status.stopped();
                else
                    status.completed();
            }
        }
        // The last event is raised before setDone, so anyone woken by waitDone finds it already in
        // the history.
        status(new DfQueryEvent(stopped ? IDfQueryEvent.STOPPED : IDfQueryEvent.COMPLETE, IDfQueryEvent.DEFAULT, null, null,
            null));
        setDone();
    }

    /**
     * Wakes those waiting for the query, once its last event is raised.
     */
    private synchronized void setDone()
    {
        m_done = true;
        notifyAll();
    }

    /**
     * Ends a query whose search could not start, with the error of the query.
     */
    public void failed(DfException exception)
    {
        // The action count is not involved: the query is done at once with an ERROR event.
        status(new DfQueryEvent(IDfQueryEvent.ERROR, IDfQueryEvent.UNKNOWN, null, exception.getMessage(), exception));
        setDone();
    }

    /**
     * Marks the sources that are still searched as failed for lack of time.
     */
    public synchronized void timedOut()
    {
        for (DfSourceStatus status : m_sourceStatus.values())
            status.timedOut();
    }

    /**
     * Marks the query as stopped: its actions take no more results.
     */
    public synchronized void stop()
    {
        m_stopped = true;
    }

    public synchronized boolean isStopped()
    {
        return m_stopped;
    }

    public synchronized boolean isDone()
    {
        return m_done;
    }

    /**
     * Waits until every action is done, at most the timeout (0 waits without end).
     *
     * @return true when they are done.
     */
    public synchronized boolean waitDone(long timeout) throws InterruptedException
    {
        // The time left is worked out again after every wakeup. With a timeout of 5000 and 3000
        // already waited, the next wait is at most 2000.
        long end = System.currentTimeMillis() + timeout;
        while (!m_done)
        {
            long left = end - System.currentTimeMillis();
            if (timeout > 0 && left <= 0)
                return false;
            // A wait of 0 waits until notified. The loop also covers wakeups that come before the
            // query is done.
            wait(timeout > 0 ? left : 0);
        }
        return true;
    }

    public String toString()
    {
        return "ServerQuery@" + Integer.toHexString(System.identityHashCode(this));
    }

    private final DfQueryDefinition m_query;
    private final IDfSessionManager m_account;
    private final IDfModifiableResultsSet m_results;
    private final IDfQueryListener m_listener;
    private final Map<String, DfSourceStatus> m_sourceStatus;
    private final List<IDfQueryEvent> m_events;
    private int m_pendingActions;
    private boolean m_stopped;
    private boolean m_done;
}
