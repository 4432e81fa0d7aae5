package com.seldevia.fc.client.impl.caching;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.client.impl.typeddata.ITypedDataIterator;
import com.seldevia.fc.common.DfException;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Cached query results by docbase, user and query text. Subclasses decide where results are
 * kept and how long an entry lives.
 */
public abstract class AbstractQueryMgr
{
    /**
     * The key is the session key followed by the query text, e.g. "d|u|select ...". Guarded by
     * this object's lock.
     */
    private final Map<String, QueryMapEntry> m_entries = new HashMap<String, QueryMapEntry>();

    protected abstract IQueryResultSet newResultSet(ISession session, String dql) throws DfException;

    /**
     * The part of the key that belongs to the session: docbase and user.
     */
    protected String getSessionKey(ISession session)
    {
        // The trailing "|" keeps flush's prefix match for user "ab" from also catching user "abc".
        return session.getDocbaseName() + "|" + session.getRawLoginInfo().getUser() + "|";
    }

    public synchronized QueryMapEntry getQueryEntry(ISession session, String dql)
    {
        return m_entries.get(getSessionKey(session) + dql);
    }

    /**
     * Saves the rows of the query; on failure nothing is cached.
     */
    public void saveCollection(ISession session, String dql, ITypedDataIterator rows) throws DfException
    {
        IQueryResultSet resultSet = newResultSet(session, dql);
        // Taken before the rows are saved, so the entry's recorded fetch time is never later than
        // the data it holds.
        long now = System.currentTimeMillis();
        File file = resultSet.saveQueryResultSet(rows);
        // A null file means nothing was saved, unless the result set is transient and so needs no
        // file.
        if (file == null && !resultSet.isTransient())
            return;
        synchronized (this)
        {
            // Replaces any earlier entry for the same docbase, user and query.
            m_entries.put(getSessionKey(session) + dql, new QueryMapEntry(resultSet, now));
        }
    }

    /**
     * The cached rows; null when they can no longer be read, in which case the entry is dropped.
     */
    public IDfCollection getCollection(ISession session, QueryMapEntry entry)
    {
        // The rows are read outside the lock, so a slow read does not block other cache calls.
        IDfCollection collection = entry.getResultSet().getCollection(session);
        if (collection == null)
        {
            synchronized (this)
            {
                // Removed by value, because the caller holds the entry rather than its key.
                m_entries.values().remove(entry);
            }
        }
        return collection;
    }

    /**
     * Drops every result cached for the session's docbase and user.
     */
    public synchronized void flush(ISession session)
    {
        String prefix = getSessionKey(session);
        // Removal goes through the iterator, which avoids a ConcurrentModificationException during
        // the scan.
        for (Iterator<String> it = m_entries.keySet().iterator(); it.hasNext();)
        {
            if (it.next().startsWith(prefix))
                it.remove();
        }
    }

    public synchronized void flushEx(ISession session, String dql)
    {
        m_entries.remove(getSessionKey(session) + dql);
    }
}
