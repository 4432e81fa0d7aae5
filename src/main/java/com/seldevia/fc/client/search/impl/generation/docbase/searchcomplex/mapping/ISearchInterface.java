/*
 * Declares the mapper contract: it builds a MappingQueryStructure from a query builder, a default
 * mapped type, a base-mapper flag and a query context. It also registers and looks up aliases and
 * mapped types.
 */
package com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.mapping;

import com.seldevia.fc.client.search.IDfQueryBuilder;
import com.seldevia.fc.client.search.impl.generation.docbase.definition.QueryContext;
import com.seldevia.fc.common.DfException;

public interface ISearchInterface {

    MappingQueryStructure
        map(IDfQueryBuilder pQueryBuilder,
            DocumentumType pDefaultMappedDocumentumType,
            boolean pIsBasedMapperUsed,
            QueryContext pQueryContext) throws DfException;

    Alias getDefaultAlias();

    Alias getMapping(String pDPObject);

    void addAlias(Alias pAlias);

    void addMappedObject(DocumentumType pDocumentumType);

    void setDefaultAlias(Alias pAlias);

    public Alias retrieveAliasWithFullPath(String pAliasObject)
            throws DfException;

}
