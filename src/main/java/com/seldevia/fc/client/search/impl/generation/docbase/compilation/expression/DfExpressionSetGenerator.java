package com.seldevia.fc.client.search.impl.generation.docbase.compilation.expression;

import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.search.DfQueryGenerationException;
import com.seldevia.fc.client.search.DfSearchException;
import com.seldevia.fc.client.search.impl.definition.expression.DfExpression;
import com.seldevia.fc.client.search.impl.definition.expression.DfExpressionSet;
import com.seldevia.fc.client.search.impl.generation.docbase.definition.QueryContext;

/**
 * Turns an expression set into DQL: the WHERE parts of its children joined by the logical
 * operator of the set, and their full-text parts joined the same way.
 */
public class DfExpressionSetGenerator
{
    public DfExpressionSetGenerator(DfExpressionSet expressionSet)
    {
        m_expressionSet = expressionSet;
    }

    /**
     * The children are generated with root false, so a nested set of several parts comes back in
     * parentheses and keeps its grouping inside its parent.
     */
    public DfDocExprStatus getDocbaseExpression(boolean root, QueryContext queryContext) throws DfSearchException
    {
        // A logical operator of 1 joins with DQL_OR; any other value joins with DQL_AND.
        String operator = m_expressionSet.getLogicalOperator() == 1 ? DfExpressionSet.DQL_OR : DfExpressionSet.DQL_AND;
        StringBuffer where = new StringBuffer(100);
        StringBuffer fullText = new StringBuffer(50);
        int whereCount = 0;
        int fullTextCount = 0;
        for (IDfEnumeration expressions = m_expressionSet.getExpressions(); expressions.hasMoreElements();)
        {
            DfExpression expression = (DfExpression) expressions.nextElement();
            // A child can give a WHERE part, a full-text part, both or neither; each part is
            // joined only with parts of the same kind.
            DfDocExprStatus status = expression.getDocbaseExpression(false, queryContext);
            if (status.getExpression() != null)
            {
                // The post-increment puts the operator before every part but the first.
                if (whereCount++ > 0)
                    where.append(operator);
                where.append(status.getExpression());
            }
            if (status.getFullTextExpression() != null)
            {
                if (fullTextCount++ > 0)
                    fullText.append(operator);
                fullText.append(status.getFullTextExpression());
            }
        }
        // an OR between a full-text condition and an attribute condition cannot be written in DQL,
        // where the two go to separate clauses
        if (m_expressionSet.getLogicalOperator() == 1 && whereCount > 0 && fullTextCount > 0)
            throw new DfQueryGenerationException("UNSUPPORTED_FULLTEXT_OR_EXPR");
        // A single part, or any number at the root, is left bare; the root result is parenthesized
        // by DQLQueryGenerator.appendWhere. An empty set gives null, not an empty string.
        String whereExpr = whereCount == 0 ? null : (whereCount > 1 && !root ? "(" + where + ")" : where.toString());
        String fullTextExpr = fullTextCount == 0 ? null : (fullTextCount > 1 && !root ? "(" + fullText + ")" : fullText.toString());
        return new DfDocExprStatus(whereExpr, fullTextExpr);
    }

    private final DfExpressionSet m_expressionSet;
}
