/*
 * Holds the aliases of one search interface by name, in insertion order, along with the distinct
 * docbase types they use and the default alias whose type queries run on. The wrapper fills it
 * through addAlias, addMappedObject and setDefaultAlias. Afterwards map builds a
 * MappingQueryStructure, which resolves dotted alias paths through retrieveAliasWithFullPath.
 */
package com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.mapping;

import com.seldevia.fc.client.search.DfSearchException;
import com.seldevia.fc.client.search.IDfQueryBuilder;
import com.seldevia.fc.client.search.impl.generation.docbase.definition.QueryContext;
import com.seldevia.fc.common.DfException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A search interface: searched as one object type, it maps its fields to attributes of the
 * docbase types of its aliases.
 */
public class SearchInterface implements ISearchInterface
{
    public SearchInterface(String name)
    {
        m_name = name;
        m_aliases = new LinkedHashMap<String, Alias>();
        m_mappedObjects = new ArrayList<DocumentumType>();
    }

    public MappingQueryStructure map(IDfQueryBuilder queryBuilder, DocumentumType defaultMappedDocumentumType,
        boolean isBasedMapperUsed, QueryContext queryContext) throws DfException
    {
        // With no default alias no query can be mapped, so this fails before any condition is
        // read.
        if (m_defaultAlias == null)
            throw new DfSearchException("NO_DEFAULT_ALIAS", m_name);
        return new MappingQueryStructure(this, queryBuilder, queryContext);
    }

    public Alias getDefaultAlias()
    {
        return m_defaultAlias;
    }

    public Alias getMapping(String aliasName)
    {
        return m_aliases.get(aliasName);
    }

    public void addAlias(Alias alias)
    {
        // An alias whose name is already present replaces the earlier one.
        m_aliases.put(alias.getName(), alias);
    }

    public void addMappedObject(DocumentumType documentumType)
    {
        // Duplicates are found by type name, since DocumentumType compares names.
        if (!m_mappedObjects.contains(documentumType))
            m_mappedObjects.add(documentumType);
    }

    public void setDefaultAlias(Alias alias)
    {
        m_defaultAlias = alias;
    }

    /**
     * @param aliasPath alias names from the default alias down, joined by dots; the default alias
     *            itself may be left out.
     */
    public Alias retrieveAliasWithFullPath(String aliasPath) throws DfException
    {
        // Null or empty gives the default alias, which is what a query field with no alias prefix
        // needs.
        if (aliasPath == null || aliasPath.length() == 0)
            return m_defaultAlias;
        String[] names = aliasPath.split("\\.");
        Alias alias = null;
        for (int i = 0; i < names.length; i++)
        {
            Alias next = m_aliases.get(names[i]);
            // The first name must be the default alias or an alias whose parent is the default
            // one, and each later name must have the previous alias as its parent. With A under D
            // and B under A, "A.B" and "D.A.B" resolve to B, while "B" alone throws.
            if (next == null || (i > 0 && next.getParent() != alias)
                || (i == 0 && next != m_defaultAlias && next.getParent() != m_defaultAlias))
                throw new DfSearchException("UNKNOWN_ALIAS", aliasPath, m_name);
            alias = next;
        }
        return alias;
    }

    private final String m_name;
    private final Map<String, Alias> m_aliases;
    private final List<DocumentumType> m_mappedObjects;
    private Alias m_defaultAlias;
}
