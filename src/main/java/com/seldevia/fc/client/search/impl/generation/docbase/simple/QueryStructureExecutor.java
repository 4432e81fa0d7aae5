/*
 * Runs an already generated DQL statement on a session and hands back the resulting collection.
 * The statement and its query context are set once at construction and never changed afterwards.
 */
package com.seldevia.fc.client.search.impl.generation.docbase.simple;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.search.impl.generation.docbase.IQueryStructureExecutor;
import com.seldevia.fc.client.search.impl.generation.docbase.definition.QueryContext;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;

/**
 * Runs a generated DQL statement as a read query.
 */
public class QueryStructureExecutor implements IQueryStructureExecutor
{
    public QueryStructureExecutor(String queryStatement, QueryContext queryContext)
    {
        m_queryStatement = queryStatement;
        m_queryContext = queryContext;
    }

    public String getQueryStatement()
    {
        return m_queryStatement;
    }

    /**
     * Each call builds its own DfQuery from the stored statement, so repeated calls and different
     * sessions all run the same DQL.
     */
    public IDfCollection execute(IDfSession session) throws DfException
    {
        // Checking isDebugEnabled first avoids building the log text when debug logging is off.
        if (DfLogger.isDebugEnabled(this))
            DfLogger.debug(this, "execute query=" + m_queryStatement, null, null);
        DfQuery query = new DfQuery();
        query.setDQL(m_queryStatement);
        return query.execute(session, 0);
    }

    private final String m_queryStatement;
    private final QueryContext m_queryContext;
}
