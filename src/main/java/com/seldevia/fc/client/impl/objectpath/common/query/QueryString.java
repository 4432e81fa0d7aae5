package com.seldevia.fc.client.impl.objectpath.common.query;

/**
 * The text of a DQL query to run.
 */
public final class QueryString
{
    private final String m_dql;

    public QueryString(String dql)
    {
        m_dql = dql;
    }

    public String getDql()
    {
        return m_dql;
    }

    /**
     * Returns the query text itself, so the query shows where this object is printed.
     */
    public String toString()
    {
        return m_dql;
    }
}
