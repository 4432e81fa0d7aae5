/*
 * Pairs a query result set with the timestamp it was stored with. Both are fixed at construction,
 * and the package-private constructor means only code in this package can create entries.
 */
package com.seldevia.fc.client.impl.caching;

/**
 * A cached query result and when it was taken.
 */
public final class QueryMapEntry
{
    private final IQueryResultSet m_resultSet;
    private final long m_timestamp;

    QueryMapEntry(IQueryResultSet resultSet, long timestamp)
    {
        m_resultSet = resultSet;
        m_timestamp = timestamp;
    }

    public IQueryResultSet getResultSet()
    {
        return m_resultSet;
    }

    public long getTimestamp()
    {
        return m_timestamp;
    }
}
