package com.seldevia.fc.client.search.impl.generation.docbase.compilation.expression;

/**
 * Result of turning an expression into DQL: the part that goes into the WHERE clause and the
 * part that goes into the full-text (SEARCH) clause; either may be null.
 */
public class DfDocExprStatus
{
    /**
     * Either part may be null: DQLQueryGenerator writes a null WHERE part as no condition and a
     * null full-text part as no SEARCH clause.
     */
    public DfDocExprStatus(String expression, String fullTextExpression)
    {
        m_expression = expression;
        m_fullTextExpression = fullTextExpression;
    }

    public String getExpression()
    {
        return m_expression;
    }

    public String getFullTextExpression()
    {
        return m_fullTextExpression;
    }

    private final String m_expression;
    private final String m_fullTextExpression;
}
