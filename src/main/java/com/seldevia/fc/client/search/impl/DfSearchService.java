package com.seldevia.fc.client.search.impl;

import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.search.IDfSearchService;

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
        m_defaultMetadataDocbase = defaultMetadataDocbase;
    }

    private final IDfSessionManager m_sessionMgr;
    private final String m_defaultMetadataDocbase;
}
