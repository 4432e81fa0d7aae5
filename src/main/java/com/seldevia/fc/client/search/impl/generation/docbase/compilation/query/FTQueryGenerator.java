package com.seldevia.fc.client.search.impl.generation.docbase.compilation.query;

import com.seldevia.fc.client.search.impl.generation.docbase.definition.IQueryStructure;
import com.seldevia.fc.client.search.impl.generation.docbase.definition.QueryContext;

/**
 * Builds the DQL statement of a query structure that has full-text conditions, for a docbase with
 * a full-text index: the conditions go into a SEARCH clause, and the query is run as full-text
 * DQL when the whole of it can be.
 */
public class FTQueryGenerator extends DQLQueryGenerator
{
    /**
     * Shares DQLQueryGenerator.getQueryStatement; only the SEARCH and ENABLE clauses differ.
     */
    private static final FTQueryGenerator s_instance = new FTQueryGenerator();

    protected FTQueryGenerator()
    {
    }

    public static FTQueryGenerator getInstance()
    {
        return s_instance;
    }

    /**
     * Overrides the throwing version: here a full-text part becomes a SEARCH clause, and no
     * full-text part writes nothing.
     */
    protected void appendSearch(StringBuffer dql, String fullTextExpression)
    {
        if (fullTextExpression == null)
            return;
        dql.append(" SEARCH ");
        // A part that already starts with "TOPIC " is written as is; any other part gets DOCUMENT
        // CONTAINS in front of it.
        if (!fullTextExpression.startsWith("TOPIC "))
            dql.append("DOCUMENT CONTAINS ");
        dql.append(fullTextExpression);
    }

    protected void appendEnable(StringBuffer dql, IQueryStructure queryStructure, QueryContext queryContext)
    {
        boolean ftdql = queryContext.getFullTextSettings().isFTDQLEnabled();
        boolean top = queryStructure.getMaxResultCount() > 0;
        // With FTDQL enabled and a maximum of 50, this writes " ENABLE (FTDQL, RETURN_TOP 50)";
        // with neither, it writes nothing.
        if (!ftdql && !top)
            return;
        dql.append(" ENABLE (");
        if (ftdql)
            dql.append("FTDQL");
        if (top)
            dql.append(ftdql ? ", " : "").append("RETURN_TOP ").append(queryStructure.getMaxResultCount());
        dql.append(')');
    }
}
