/*
 * Keeps results in insertion order in a list and, alongside it, in a map by key, so getResultAt
 * and getResultByKey see the same entries. Access to both collections is synchronized on the set.
 * When a rater has been set, add scores an entry before storing it, but only if it is a
 * DfResultEntry whose score is still the default.
 */
package com.seldevia.fc.client.search.impl.result;

import com.seldevia.fc.client.search.IDfModifiableResultsSet;
import com.seldevia.fc.client.search.IDfResultEntry;
import com.seldevia.fc.client.search.impl.rater.PerceptualRater;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The results of a query, in the order they came, found also by their key. When a rater is set,
 * each result added that still has the default score is rated.
 */
public class DfResultsSet implements IDfModifiableResultsSet
{
    public DfResultsSet()
    {
        m_results = new ArrayList<IDfResultEntry>();
        m_resultsByKey = new HashMap<String, IDfResultEntry>();
    }

    public void setRater(PerceptualRater rater)
    {
        m_rater = rater;
    }

    public synchronized void add(IDfResultEntry result)
    {
        // Rating happens before the entry is stored, so no reader can fetch it unscored. Entries
        // that already have a score, or that are not DfResultEntry, keep theirs.
        if (m_rater != null && result instanceof DfResultEntry && ((DfResultEntry) result).isDefaultScore())
            m_rater.rate((DfResultEntry) result);
        m_results.add(result);
        // Two results with the same key both stay in the list, but the map holds only the later
        // one.
        m_resultsByKey.put(result.getKey(), result);
    }

    public synchronized int size()
    {
        return m_results.size();
    }

    public synchronized IDfResultEntry getResultAt(int index)
    {
        return m_results.get(index);
    }

    public synchronized void setResultAt(int index, IDfResultEntry result)
    {
        IDfResultEntry old = m_results.set(index, result);
        // The old key is removed before the new one is put, so replacing an entry with one of the
        // same key still leaves that key in the map. Replaced entries are not rated.
        m_resultsByKey.remove(old.getKey());
        m_resultsByKey.put(result.getKey(), result);
    }

    public synchronized IDfResultEntry getResultByKey(String key)
    {
        return m_resultsByKey.get(key);
    }

    private final List<IDfResultEntry> m_results;
    private final Map<String, IDfResultEntry> m_resultsByKey;
    private PerceptualRater m_rater;
}
