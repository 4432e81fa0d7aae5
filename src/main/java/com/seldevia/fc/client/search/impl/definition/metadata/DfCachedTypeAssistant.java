package com.seldevia.fc.client.search.impl.definition.metadata;

import com.seldevia.fc.client.search.IDfSearchTypeAssistant;

/**
 * Description of an object type, as read from the data dictionary of the metadata docbase and
 * kept in the type assistant cache.
 */
public class DfCachedTypeAssistant implements IDfSearchTypeAssistant
{
    public DfCachedTypeAssistant(String name, String label, String superName, String metadataDocbase, String locale,
        boolean fullTextCompliant, boolean searchable)
    {
        // All fields are final, so a cached instance never changes after it is built.
        m_name = name;
        m_label = label;
        m_superName = superName;
        m_metadataDocbase = metadataDocbase;
        m_locale = locale;
        m_fullTextCompliant = fullTextCompliant;
        m_searchable = searchable;
    }

    public String getName()
    {
        return m_name;
    }

    /**
     * @return the label of the type in the locale, or its name when it has none.
     */
    public String getLabel()
    {
        // An empty label counts as none. Type filtering and display then get a non-empty string
        // whenever the name is non-empty.
        return m_label == null || m_label.length() == 0 ? m_name : m_label;
    }

    public String getSuperName()
    {
        return m_superName;
    }

    /**
     * @return true when the data dictionary marks the type as searchable.
     */
    public boolean isSearchable()
    {
        return m_searchable;
    }

    private final String m_name;
    private final String m_label;
    private final String m_superName;
    private final String m_metadataDocbase;
    private final String m_locale;
    private final boolean m_fullTextCompliant;
    private final boolean m_searchable;
}
