/*
 * Runs a fixed query string as DQL against a given session, exactly as it was passed in. When
 * debug logging is on, it logs the string together with its source name. getQueryStatement returns
 * the same text that execute sends, and neither method changes any state.
 */
package com.seldevia.fc.client.search.impl.generation.docbase.simple;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.search.IDfSearchMetadataManager;
import com.seldevia.fc.client.search.impl.generation.docbase.IQueryStructureExecutor;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;

/**
 * Runs the query string of a pass-through query as it was given.
 */
public class PassThroughQueryStructureExecutor implements IQueryStructureExecutor
{
    public PassThroughQueryStructureExecutor(String queryString, String sourceName, IDfSearchMetadataManager metadataMgr)
    {
        m_queryString = queryString;
        m_sourceName = sourceName;
        m_metadataMgr = metadataMgr;
    }

    public String getQueryStatement()
    {
        return m_queryString;
    }

    /**
     * Each call builds a fresh DfQuery from the stored string, so one executor can run its
     * statement more than once or on different sessions. The collection comes straight from
     * DfQuery.execute.
     */
    public IDfCollection execute(IDfSession session) throws DfException
    {
        // The isDebugEnabled check keeps the log message from being built when debug logging is
        // off.
        if (DfLogger.isDebugEnabled(this))
            DfLogger.debug(this, "execute pass-through query on " + m_sourceName + ": " + m_queryString, null, null);
        DfQuery query = new DfQuery();
        query.setDQL(m_queryString);
        return query.execute(session, 0);
    }

    private final String m_queryString;
    private final String m_sourceName;
    private final IDfSearchMetadataManager m_metadataMgr;
}
