package com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.mapping;

import com.seldevia.fc.client.search.IDfExpressionSet;
import com.seldevia.fc.client.search.impl.definition.expression.DfAttrExpression;
import com.seldevia.fc.client.search.impl.definition.expression.DfExpression;
import com.seldevia.fc.client.search.impl.definition.expression.DfExpressionSet;
import com.seldevia.fc.client.search.impl.definition.expression.DfFullTextExpression;
import com.seldevia.fc.client.search.impl.definition.expression.DfJoinExpression;
import com.seldevia.fc.client.search.impl.generation.docbase.definition.QueryContext;
import com.seldevia.fc.common.DfException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * A condition of a mapped query, on one alias. Its expression already names the attribute of
 * the docbase type of the alias. A condition on an alias other than the default one goes through
 * the join path, the aliases from the one under the default alias down to its own.
 */
class QueryPart implements IBooleanCondition
{
    QueryPart(Alias alias, DfExpression expression, List<Alias> joinPath)
    {
        m_alias = alias;
        m_expression = expression;
        m_JoinPath = joinPath;
        // Only a part through a join is a post-query part.
        m_isPostQuery = joinPath != null;
        m_isPropagationFinished = false;
        m_previousPathOperators = new ArrayList<String>();
    }

    Alias getAlias()
    {
        return m_alias;
    }

    DfExpression getExpression()
    {
        return m_expression;
    }

    /**
     * @return true when the condition is on the default alias, whose objects are selected.
     */
    boolean isSelectQueryPart()
    {
        return m_JoinPath == null;
    }

    boolean isFullText()
    {
        return m_expression instanceof DfFullTextExpression;
    }

    /**
     * Only attribute expressions can be repeating; a full-text part never is.
     */
    static boolean isRepeatingAttribute(QueryPart queryPart, QueryContext queryContext)
    {
        return (queryPart.m_expression instanceof DfAttrExpression) && ((DfAttrExpression) queryPart.m_expression).isRepeated();
    }

    /**
     * @return this part when it goes through the same join, under the same operators, as the
     *         given one, so that both can be put in one joined query.
     */
    public Collection<QueryPart> propagate(QueryPart queryPart, QueryContext queryContext) throws DfException
    {
        // Aliases do not define equals, so paths match only when they hold the same alias objects
        // in the same order. A part never propagates to itself, and a part without a join never
        // propagates.
        if (queryPart == this || m_JoinPath == null || !m_JoinPath.equals(queryPart.m_JoinPath)
            || !m_previousPathOperators.equals(queryPart.m_previousPathOperators))
            return Collections.emptySet();
        return Collections.singleton(this);
    }

    /**
     * Adds the condition to the set, through its join path when there is one.
     */
    public IDfExpressionSet generateExpressionSet(IDfExpressionSet parentExpressionSet, MappingQueryStructure mappingQueryStructure)
    {
        ((DfExpressionSet) parentExpressionSet).addExpression(getDocbaseExpression());
        return parentExpressionSet;
    }

    /**
     * Adds the condition to the set of a full-text query; a condition through a join cannot go
     * into one, which gives null.
     */
    public IDfExpressionSet generateFullTextExpressionSet(IDfExpressionSet parentExpressionSet,
        MappingQueryStructure mappingQueryStructure) throws DfException
    {
        // A part through a join gives null, which the caller must handle.
        if (m_JoinPath != null)
            return null;
        ((DfExpressionSet) parentExpressionSet).addExpression(m_expression.copy());
        return parentExpressionSet;
    }

    private DfExpression getDocbaseExpression()
    {
        DfExpression expression = m_expression;
        if (m_JoinPath != null)
        {
            // Wraps from the innermost alias out: for [a, b] the expression is first joined to b's
            // type, then that join to a's type, whose parent attribute is on the default alias.
            for (int i = m_JoinPath.size() - 1; i >= 0; i--)
            {
                Alias alias = m_JoinPath.get(i);
                expression = new DfJoinExpression(alias.getParentAttribute(), alias.getDocumentumType().getTypeName(),
                    alias.getJoinAttribute(), expression);
            }
        }
        return expression;
    }

    public void setPreviousPathOperators(List<String> pathOperators)
    {
        // Copied so later changes to the caller's list do not alter this part.
        m_previousPathOperators = new ArrayList<String>(pathOperators);
    }

    public void clearPathOperators()
    {
        m_previousPathOperators.clear();
    }

    public String toString()
    {
        return "QueryPart(" + m_alias.getFullPath() + ")";
    }

    boolean m_isPropagationFinished;
    boolean m_isPostQuery;
    List<Alias> m_JoinPath;

    private final Alias m_alias;
    private final DfExpression m_expression;
    private List<String> m_previousPathOperators;
}
