/*
 * Expresses a full-text condition in the engine's own query language. It is emitted as a TOPIC
 * clause with its value quoted as a literal, reports expression type 7, and copies itself from its
 * value alone.
 */
package com.seldevia.fc.client.search.impl.definition.expression;

import com.seldevia.fc.client.search.DfSearchException;
import com.seldevia.fc.client.search.impl.generation.docbase.compilation.expression.DfDocExprStatus;
import com.seldevia.fc.client.search.impl.generation.docbase.compilation.query.DfQueryGenerationUtil;
import com.seldevia.fc.client.search.impl.generation.docbase.definition.QueryContext;
import com.seldevia.fc.common.DfException;

/**
 * Full-text condition written in the query language of the full-text engine; it goes to the
 * docbase as a TOPIC clause.
 */
public class DfVQLExpression extends DfFullTextExpression
{
    public DfVQLExpression(String value)
    {
        super(value);
    }

    public int getExpressionType()
    {
        return 7;
    }

    public DfDocExprStatus getDocbaseExpression(boolean root, QueryContext queryContext) throws DfSearchException
    {
        // The attribute part of the status is null, so this condition goes only into the full-text
        // part, as TOPIC followed by the quoted value.
        return new DfDocExprStatus(null, "TOPIC " + DfQueryGenerationUtil.quoteLiteral(getValue()));
    }

    public DfExpression copy() throws DfException
    {
        return new DfVQLExpression(getValue());
    }

    protected String getXmlNodeName()
    {
        return "VQLExpression";
    }
}
