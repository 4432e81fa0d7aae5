/*
 * Holds, for one source, what compiling a docbase query needs beyond the query itself, and derives
 * the full-text settings once in the constructor from the global search configuration and the
 * capabilities of the source. The search source is resolved before the settings because they are
 * read from it. The settings can be replaced later, which changes what the generators read through
 * getFullTextSettings.
 */
package com.seldevia.fc.client.search.impl.generation.docbase.definition;

import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.search.IDfQueryBuilder;
import com.seldevia.fc.client.search.IDfSearchSource;
import com.seldevia.fc.client.search.impl.config.SearchConfigFactory;
import com.seldevia.fc.client.search.impl.definition.metadata.DfSearchSource;
import com.seldevia.fc.client.search.impl.definition.query.DfQueryDefinition;
import com.seldevia.fc.common.DfException;

/**
 * What the generation of a docbase query for one source needs besides the query definition: the
 * source, the sessions to it and the full-text settings.
 */
public class QueryContext
{
    public QueryContext(IDfQueryBuilder queryBuilder, IDfSessionManager sessionManager, String sourceName)
    {
        m_queryBuilder = queryBuilder;
        m_sessionManager = sessionManager;
        m_sourceName = sourceName;
        m_searchSource = findSearchSource(queryBuilder, sessionManager, sourceName);
        // Full-text search needs both the configuration switch and the FTDQL capability of the
        // source; FTDQL also needs a full-text compliant builder, so it is never on without
        // full-text search.
        boolean fullTextSearch = SearchConfigFactory.getConfig().isFullTextSearchEnabled()
            && m_searchSource.hasCapability(IDfSearchSource.CAP_FTDQL);
        m_fullTextSettings = new FullTextSettings(fullTextSearch, fullTextSearch && queryBuilder.isFullTextCompliant(),
            m_searchSource.hasCapability(IDfSearchSource.CAP_TRY_FTDQL_FIRST));
    }

    private static DfSearchSource findSearchSource(IDfQueryBuilder queryBuilder, IDfSessionManager sessionManager,
        String sourceName)
    {
        // Only a DfQueryDefinition gives access to the metadata; if the lookup throws or yields a
        // source of another class, a plain docbase source is built from the name and the session
        // manager instead.
        if (queryBuilder instanceof DfQueryDefinition)
        {
            try
            {
                IDfSearchSource source = ((DfQueryDefinition) queryBuilder).getMetadataMgr().getSourceMap().getSource(sourceName);
                if (source instanceof DfSearchSource)
                    return (DfSearchSource) source;
            }
            catch (DfException e)
            {
                // the source is not known to the metadata: it is taken as a plain docbase below
            }
        }
        return new DfSearchSource(sourceName, IDfSearchSource.SRC_TYPE_DOCBASE, sessionManager);
    }

    public IDfSessionManager getSessionManager()
    {
        return m_sessionManager;
    }

    public String getSourceName()
    {
        return m_sourceName;
    }

    public DfSearchSource getSearchSource()
    {
        return m_searchSource;
    }

    public String getDateFormat()
    {
        // Read from the builder on each call rather than kept here.
        return m_queryBuilder.getDateFormat();
    }

    public FullTextSettings getFullTextSettings()
    {
        return m_fullTextSettings;
    }

    public void setFullTextSettings(FullTextSettings fullTextSettings)
    {
        m_fullTextSettings = fullTextSettings;
    }

    private final IDfQueryBuilder m_queryBuilder;
    private final IDfSessionManager m_sessionManager;
    private final String m_sourceName;
    private final DfSearchSource m_searchSource;
    private FullTextSettings m_fullTextSettings;
}
