/*
 * Takes the result and end-of-source calls of the external search server for one ECISAdapter.
 * receiveResult counts results per source under the receiver's lock, converts each with the
 * ECISFilter and hands it to the adapter. receiveDone records ended sources and, once every source
 * of the adapter has ended, calls notifyCompletion. Both calls update the latest callback time.
 */
package com.seldevia.fc.client.search.impl.execution.adapter.remoteeci;

import com.seldevia.fc.client.search.IDfQueryEvent;
import com.seldevia.fc.client.search.impl.execution.data.DfQueryEvent;
import com.seldevia.fc.client.search.impl.result.DfResultEntry;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import xtrim.rmiapi.RmiResultReceiverProxy;

/**
 * Gets the results that the external search server sends for a search, and hands
 * them to the adapter, up to the maximum number of results of each source.
 */
class ECISResultReceiver implements RmiResultReceiverProxy.Receiver
{
    ECISResultReceiver(ECISAdapter adapter, ECISFilter filter, int maxResults)
    {
        m_adapter = adapter;
        m_filter = filter;
        m_maxResults = maxResults;
        m_resultCounts = new HashMap<String, Integer>();
        m_doneSources = new HashSet<String>();
        // Set at creation, so the time is defined before the first callback.
        m_latestCallbackTime = System.currentTimeMillis();
    }

    /**
     * @return when the server last called back, in milliseconds.
     */
    synchronized long getLatestECICallbackTime()
    {
        return m_latestCallbackTime;
    }

    public boolean receiveResult(String source, Map<String, String> attributes)
    {
        DfResultEntry entry;
        synchronized (this)
        {
            m_latestCallbackTime = System.currentTimeMillis();
            Integer count = m_resultCounts.get(source);
            int newCount = count == null ? 1 : count.intValue() + 1;
            // A result past the limit is neither converted nor counted. With a limit of 2, the
            // third result of a source gives newCount 3 and returns false, and the count stays 2.
            if (m_maxResults > 0 && newCount > m_maxResults)
                return false;
            m_resultCounts.put(source, Integer.valueOf(newCount));
            entry = m_filter.transformResult(source, attributes);
            // Sequence numbers run from 0 for each source separately.
            entry.setSeqNumber(newCount - 1);
        }
        // Called outside the lock, so the adapter and query take their own locks without the
        // receiver's held.
        return m_adapter.addResult(entry);
    }

    public void receiveDone(String source)
    {
        boolean allDone;
        synchronized (this)
        {
            m_latestCallbackTime = System.currentTimeMillis();
            m_doneSources.add(source);
            allDone = m_doneSources.containsAll(m_adapter.getSources());
        }
        m_adapter.status(new DfQueryEvent(IDfQueryEvent.DONE, IDfQueryEvent.DEFAULT, source, null, null));
        if (allDone)
            m_adapter.notifyCompletion();
    }

    private final ECISAdapter m_adapter;
    private final ECISFilter m_filter;
    private final int m_maxResults;
    private final Map<String, Integer> m_resultCounts;
    private final Set<String> m_doneSources;
    private long m_latestCallbackTime;
}
