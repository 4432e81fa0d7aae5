package com.seldevia.fc.client.search.impl.execution;

import com.seldevia.fc.client.DfIteratorWrapper;
import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.search.IDfQueryStatus;
import com.seldevia.fc.client.search.IDfSourceStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * The status of a query at one moment: the status of each of its sources, and of the whole query
 * drawn from them.
 */
public class DfQueryStatus implements IDfQueryStatus
{
    /**
     * @param sourceStatus copies of the status of each source.
     * @param started whether the search was started.
     * @param done whether every source was searched.
     * @param stopped whether the search was stopped.
     */
    public DfQueryStatus(List<DfSourceStatus> sourceStatus, boolean started, boolean done, boolean stopped, String history)
    {
        // The list is kept as given, not copied; the counts below are taken from it only once,
        // here.
        m_sourceStatus = sourceStatus;
        m_history = history;
        int received = 0;
        for (DfSourceStatus status : sourceStatus)
        {
            // Sources in any other state count as neither success nor failure.
            if (status.getStatus() == DONE)
                m_nbrSuccess++;
            else if (status.getStatus() == FAILED)
                m_nbrFailed++;
            received += status.getCollected();
        }
        // The order decides: a search never started is NONE even when stopped, and a stopped
        // search is STOPPED even when every source is done.
        if (!started)
            m_status = NONE;
        else if (stopped)
            m_status = STOPPED;
        else if (done)
            m_status = m_nbrSuccess == 0 && m_nbrFailed == sourceStatus.size() ? FAILED : DONE;
        else
            m_status = received > 0 ? RECEIVING : WAITING;
    }

    public int getNbrSuccess()
    {
        return m_nbrSuccess;
    }

    public int getNbrFailed()
    {
        return m_nbrFailed;
    }

    public int getStatus()
    {
        return m_status;
    }

    public String getHistory()
    {
        return m_history;
    }

    public IDfSourceStatus getSourceStatus(String name)
    {
        // Returns null when no source has that name.
        for (DfSourceStatus status : m_sourceStatus)
        {
            if (status.getSourceName().equals(name))
                return status;
        }
        return null;
    }

    /**
     * @return the names of the sources.
     */
    public IDfEnumeration getSources()
    {
        List<String> names = new ArrayList<String>(m_sourceStatus.size());
        for (DfSourceStatus status : m_sourceStatus)
            names.add(status.getSourceName());
        // Names come in the order of the status list.
        return new DfIteratorWrapper(names.iterator());
    }

    private final List<DfSourceStatus> m_sourceStatus;
    private final String m_history;
    private final int m_status;
    private int m_nbrSuccess;
    private int m_nbrFailed;
}
