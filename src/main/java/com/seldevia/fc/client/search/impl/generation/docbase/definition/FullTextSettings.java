package com.seldevia.fc.client.search.impl.generation.docbase.definition;

/**
 * How full text is used when a query is generated for a docbase.
 */
public class FullTextSettings
{
    /**
     * @param fullTextSearch the docbase has a full-text index to search.
     * @param ftDQLEnabled the whole query can be run as full-text DQL.
     * @param tryFTDQLFirst full-text DQL is tried before plain DQL.
     */
    public FullTextSettings(boolean fullTextSearch, boolean ftDQLEnabled, boolean tryFTDQLFirst)
    {
        // Immutable; to change the settings of a query, set a new instance with
        // QueryContext.setFullTextSettings. QueryContext only enables FTDQL when fullTextSearch is
        // true.
        m_fullTextSearch = fullTextSearch;
        m_ftDQLEnabled = ftDQLEnabled;
        m_tryFTDQLFirst = tryFTDQLFirst;
    }

    public boolean isFullTextSearch()
    {
        return m_fullTextSearch;
    }

    public boolean isFTDQLEnabled()
    {
        return m_ftDQLEnabled;
    }

    private final boolean m_fullTextSearch;
    private final boolean m_ftDQLEnabled;
    private final boolean m_tryFTDQLFirst;
}
