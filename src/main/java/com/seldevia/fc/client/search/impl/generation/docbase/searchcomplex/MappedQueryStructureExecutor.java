/*
 * Wraps a statement generated beforehand for a search interface and runs it as DQL in a given
 * session. execute refuses to run when generation produced no statement. executeQuery, which also
 * serves the IPreQueryDqlExecutor role, runs any DQL text through the same path and logs it when
 * debug logging is on.
 */
package com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.search.DfQueryGenerationException;
import com.seldevia.fc.client.search.impl.generation.docbase.IQueryStructureExecutor;
import com.seldevia.fc.client.search.impl.generation.docbase.definition.QueryContext;
import com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.mapping.IPreQueryDqlExecutor;
import com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.mapping.MappingQueryStructure;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;

/**
 * Runs the statement generated for a query on a search interface.
 */
public class MappedQueryStructureExecutor implements IQueryStructureExecutor, IPreQueryDqlExecutor
{
    public MappedQueryStructureExecutor(MappingQueryStructure.MappedQueryStructure mappedQueryStructure, String queryStatement,
        QueryContext queryContext)
    {
        m_mappedQueryStructure = mappedQueryStructure;
        m_queryStatement = queryStatement;
        m_queryContext = queryContext;
    }

    /**
     * @return the statement, or null when none could be generated.
     */
    public String getQueryStatement()
    {
        return m_queryStatement;
    }

    public IDfCollection execute(IDfSession session) throws DfException
    {
        // A null statement means generation failed earlier; the error is raised here, at run time,
        // instead of returning a null collection.
        if (m_queryStatement == null)
            throw new DfQueryGenerationException("COMPLEX_QUERY_NOT_GENERATED");
        return executeQuery(session, m_queryStatement);
    }

    public IDfCollection executeQuery(IDfSession session, String dql) throws DfException
    {
        // The check avoids building the log text when debug logging is off.
        if (DfLogger.isDebugEnabled(this))
            DfLogger.debug(this, "execute mapped query=" + dql, null, null);
        DfQuery query = new DfQuery();
        // The returned collection is left open for the caller to read and close.
        query.setDQL(dql);
        return query.execute(session, 0);
    }

    private final MappingQueryStructure.MappedQueryStructure m_mappedQueryStructure;
    private final String m_queryStatement;
    private final QueryContext m_queryContext;
}
