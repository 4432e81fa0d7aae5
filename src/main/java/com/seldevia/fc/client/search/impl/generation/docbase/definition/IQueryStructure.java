package com.seldevia.fc.client.search.impl.generation.docbase.definition;

import com.seldevia.fc.client.search.IDfLocationQueryScope;
import com.seldevia.fc.client.search.IDfOrderConstraint;
import com.seldevia.fc.client.search.impl.definition.expression.DfExpressionSet;

import java.util.List;

/**
 * What a docbase query is generated from.
 */
public interface IQueryStructure
{
    /**
     * Written directly after FROM, unquoted.
     */
    public String getObjectType();

    /**
     * @return the normalized conditions, or null when there are none.
     */
    public DfExpressionSet getRootExpressionSet();

    /**
     * This list, the order-by list and the scope list are iterated without null checks, so each
     * must be empty rather than null.
     */
    public List<String> getResultAttributes();

    public List<IDfOrderConstraint> getOrderByAttributes();

    public List<IDfLocationQueryScope> getScopes();

    public boolean isIncludeHiddenObjects();

    public boolean isIncludeAllVersions();

    /**
     * @return the maximum number of results, 0 for no limit.
     */
    public int getMaxResultCount();

    /**
     * Whether the conditions have full-text parts.
     */
    public boolean containsFullText();
}
