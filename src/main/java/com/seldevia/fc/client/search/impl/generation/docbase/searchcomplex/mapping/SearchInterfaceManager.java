/*
 * Stateless singleton that decides whether the object type of a query names a search interface
 * and, if it does, maps the query. It asks ComplexObjectMappingFactory for a wrapper of the
 * source's mapping definition, looks the interface up by the same type name, and returns the
 * mapped structure built by SearchInterface.map.
 */
package com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.mapping;

import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.search.DfSearchException;
import com.seldevia.fc.client.search.IDfQueryBuilder;
import com.seldevia.fc.client.search.impl.generation.docbase.definition.QueryContext;
import com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.definition.ComplexObjectMappingFactory;
import com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.definition.IComplexObjectMappingWrapper;
import com.seldevia.fc.common.DfException;

import java.io.IOException;

/**
 * Maps the queries whose object type is a search interface of the source.
 */
public final class SearchInterfaceManager
{
    private static final SearchInterfaceManager s_instance = new SearchInterfaceManager();

    private SearchInterfaceManager()
    {
    }

    public static SearchInterfaceManager getInstance()
    {
        return s_instance;
    }

    /**
     * @return the mapped query, or null when the object type of the query is no search interface.
     */
    public MappingQueryStructure.MappedQueryStructure generateMappedQuery(IDfQueryBuilder queryBuilder,
        QueryContext queryContext, IDfSessionManager sessionManager) throws DfException
    {
        String objectType = queryBuilder.getObjectType();
        IComplexObjectMappingWrapper wrapper;
        try
        {
            // An IOException while reading the definition is rethrown as INVALID_COMPLEX_MAPPING.
            // A null wrapper means no mapping applies, and the query is left unmapped.
            wrapper = ComplexObjectMappingFactory.createJAXBComplexObjectMappingWrapper(objectType, sessionManager,
                queryContext.getSourceName());
        }
        catch (IOException e)
        {
            throw new DfSearchException("INVALID_COMPLEX_MAPPING", e);
        }
        if (wrapper == null)
            return null;
        ISearchInterface searchInterface = wrapper.getSearchInterface(objectType);
        // An interface with no default alias gives null here instead of the NO_DEFAULT_ALIAS error
        // that map would throw.
        if (searchInterface == null || searchInterface.getDefaultAlias() == null)
            return null;
        MappingQueryStructure mapping = searchInterface.map(queryBuilder,
            searchInterface.getDefaultAlias().getDocumentumType(), false, queryContext);
        return mapping.getMappedQueryStructure();
    }
}
