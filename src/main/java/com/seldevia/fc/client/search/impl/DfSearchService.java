package com.seldevia.fc.client.search.impl;

import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.search.DfSearchException;
import com.seldevia.fc.client.search.IDfQueryBuilder;
import com.seldevia.fc.client.search.IDfQueryDefinition;
import com.seldevia.fc.client.search.IDfQueryProcessor;
import com.seldevia.fc.client.search.IDfSearchMetadataManager;
import com.seldevia.fc.client.search.IDfSearchService;
import com.seldevia.fc.client.search.impl.definition.metadata.DfSearchMetadataManager;
import com.seldevia.fc.client.search.impl.definition.query.DfQueryBuilder;
import com.seldevia.fc.client.search.impl.definition.query.DfQueryDefinition;
import com.seldevia.fc.client.search.impl.execution.DfQueryProcessor;
import com.seldevia.fc.common.DfException;

/**
 * The search services of a session manager: the sessions it gives are used to reach the sources,
 * and the type metadata is read from the default metadata docbase.
 */
public class DfSearchService implements IDfSearchService
{
    /**
     * @param defaultMetadataDocbase the docbase to read type metadata from, or null to use the
     *            first docbase searched.
     */
    public DfSearchService(IDfSessionManager sessionMgr, String defaultMetadataDocbase)
    {
        m_sessionMgr = sessionMgr;
        // Made once here, so every builder and processor of this service shares one metadata
        // manager, and getSearchMetadataManager returns the same one on each call.
        m_metadataMgr = new DfSearchMetadataManager(sessionMgr, defaultMetadataDocbase);
    }

    public IDfSearchMetadataManager getSearchMetadataManager()
    {
        return m_metadataMgr;
    }

    public IDfQueryBuilder newQueryBuilder() throws DfException
    {
        return new DfQueryBuilder(m_metadataMgr);
    }

    public IDfQueryBuilder newQueryBuilder(String objectType) throws DfException
    {
        return new DfQueryBuilder(m_metadataMgr, objectType);
    }

    /**
     * @param queryDefinition a query builder or pass-through query of this service.
     */
    public IDfQueryProcessor newQueryProcessor(IDfQueryDefinition queryDefinition) throws DfException
    {
        // The processor needs the concrete DfQueryDefinition, so another implementation of the
        // interface is rejected with INVALID_QUERY_DEFINITION. A null definition also fails
        // instanceof and is rejected the same way.
        if (!(queryDefinition instanceof DfQueryDefinition))
            throw new DfSearchException("INVALID_QUERY_DEFINITION", queryDefinition);
        // The processor reaches the sources through sessions of this service's session manager.
        return new DfQueryProcessor((DfQueryDefinition) queryDefinition, m_sessionMgr, m_metadataMgr);
    }

    private final IDfSessionManager m_sessionMgr;
    private final DfSearchMetadataManager m_metadataMgr;
}
