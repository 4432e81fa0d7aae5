/*
 * Declares what each node of the boolean condition tree offers: propagating a query part,
 * generating plain and full-text expression sets under a parent set, and setting or resetting the
 * ancestor path tokens.
 */
package com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.mapping;

import com.seldevia.fc.client.search.IDfExpressionSet;
import com.seldevia.fc.client.search.impl.generation.docbase.definition.QueryContext;
import com.seldevia.fc.common.DfException;

import java.util.Collection;
import java.util.List;

interface IBooleanCondition {
    Collection<QueryPart> propagate(QueryPart pQueryPart, QueryContext pQueryContext)
            throws DfException;

    IDfExpressionSet
    generateExpressionSet(IDfExpressionSet pParentExpressionSet,
                          MappingQueryStructure pMappingQueryStructure);

    IDfExpressionSet
    generateFullTextExpressionSet(IDfExpressionSet pParentExpressionSet,
                                  MappingQueryStructure pMappingQueryStructure)
            throws DfException;

    /**
     * Implementations receive the ancestor path list and put it before their own entries.
     */
    void setPreviousPathOperators(List<String> pSetOfPathOperators);

    void clearPathOperators();
}
