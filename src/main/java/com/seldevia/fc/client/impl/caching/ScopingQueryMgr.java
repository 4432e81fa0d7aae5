/*
 * Answers repeated queries from memory, with separate entries for each scope open on a session.
 * getSessionKey adds the identity of the session's current scope to the key the base manager
 * builds, so the same query in a different scope gets its own entry. newResultSet returns an empty
 * MemoryQueryResultSet. saveQueryResultSet fills it by draining an iterator, and getCollection
 * replays the saved rows as a new collection each time it is called.
 */
package com.seldevia.fc.client.impl.caching;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfScope;
import com.seldevia.fc.client.impl.collection.TypedDataCollection;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.client.impl.typeddata.ILiteType;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.client.impl.typeddata.ITypedDataIterator;
import com.seldevia.fc.client.impl.typeddata.LiteType;
import com.seldevia.fc.common.DfException;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Query results kept in memory for the scope open on the session: a query run again in the same
 * scope is answered from memory.
 */
public final class ScopingQueryMgr extends AbstractQueryMgr
{
    private static final ScopingQueryMgr s_instance = new ScopingQueryMgr();

    private ScopingQueryMgr()
    {
    }

    public static ScopingQueryMgr getInstance()
    {
        return s_instance;
    }

    protected String getSessionKey(ISession session)
    {
        IDfScope scope = session.getSessionScopeManager().getCurrentScope();
        // For example, a base key "k" and a scope hash of 12345 give "k12345|". The trailing bar
        // separates this key from any text appended after it.
        return super.getSessionKey(session) + System.identityHashCode(scope) + "|";
    }

    protected IQueryResultSet newResultSet(ISession session, String dql)
    {
        return new MemoryQueryResultSet();
    }

    private static final class MemoryQueryResultSet implements IQueryResultSet
    {
        /**
         * Each save replaces this list with a new one rather than changing it in place.
         */
        private List<ITypedData> m_rows = new ArrayList<ITypedData>();
        private ILiteType m_type = new LiteType();

        public boolean isTransient()
        {
            return true;
        }

        public synchronized IDfCollection getCollection(ISession session)
        {
            // Taking the fields into locals lets a later save swap in new rows without disturbing
            // an iterator already handed out, which keeps reading its old rows.
            final List<ITypedData> rows = m_rows;
            final ILiteType type = m_type;
            return TypedDataCollection.newInstance(new ITypedDataIterator()
            {
                private int m_next = 0;

                public boolean hasNext()
                {
                    return m_next < rows.size();
                }

                public ITypedData next()
                {
                    if (m_next >= rows.size())
                        throw new NoSuchElementException();
                    // Each row is cloned because TypedDataCollection marks every row it receives
                    // read-only. Cloning leaves the stored row untouched and gives each reader its
                    // own copy.
                    return (ITypedData) rows.get(m_next++).clone();
                }

                public void close()
                {
                    // Closing jumps to the end, so hasNext returns false from then on.
                    m_next = rows.size();
                }

                public ILiteType getType()
                {
                    return type;
                }
            }, session);
        }

        public File saveQueryResultSet(ITypedDataIterator resultSet) throws DfException
        {
            return saveQueryResultSet(resultSet, null);
        }

        public synchronized File saveQueryResultSet(ITypedDataIterator resultSet, ITypedData[] initialResults)
                throws DfException
        {
            List<ITypedData> rows = new ArrayList<ITypedData>();
            // Any initial results come before the rows still in the iterator, keeping their order.
            if (initialResults != null)
                rows.addAll(Arrays.asList(initialResults));
            try
            {
                while (resultSet.hasNext())
                    rows.add(resultSet.next());
            }
            finally
            {
                // The iterator is closed even when reading fails. In that case the exception skips
                // the assignments below, so the previously saved rows stay in place.
                resultSet.close();
            }
            m_rows = rows;
            m_type = resultSet.getType();
            // Returns null because the rows live only in memory and no file is written.
            return null;
        }
    }
}
