package com.seldevia.fc.client.search.impl.execution.data;

import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.search.IDfModifiableResultsSet;
import com.seldevia.fc.client.search.IDfQueryEvent;
import com.seldevia.fc.client.search.IDfQueryListener;
import com.seldevia.fc.client.search.impl.config.SearchConfigFactory;
import com.seldevia.fc.client.search.impl.definition.query.DfQueryDefinition;
import com.seldevia.fc.client.search.impl.execution.DfSourceStatus;
import com.seldevia.fc.client.search.impl.result.DfResultEntry;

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
        int max = m_query.getMaxResultCount();
        int configMax = SearchConfigFactory.getConfig().getMaxResultsPerSource();
        return max <= 0 || max > configMax ? configMax : max;
    }

    public synchronized DfSourceStatus getSourceStatus(String sourceName)
    {
        DfSourceStatus status = m_sourceStatus.get(sourceName);
        if (status == null)
        {
            status = new DfSourceStatus(sourceName);
            m_sourceStatus.put(sourceName, status);
        }
        return status;
    }

    /**
     * Records an event of a source and hands it to the listener of the query.
     */
    public void status(IDfQueryEvent event)
    {
        if (event.getSource() != null)
            getSourceStatus(event.getSource()).status(event);
        if (m_listener != null)
            m_listener.onQueryEvent(event);
    }

    /**
     * Adds a result found by a source.
     */
    public void addResult(DfResultEntry result)
    {
        synchronized (m_results)
        {
            m_results.add(result);
        }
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
}
