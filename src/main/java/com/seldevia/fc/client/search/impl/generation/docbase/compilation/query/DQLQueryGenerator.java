/*
 * Assembles one DQL statement from a query structure by appending its clauses to one buffer in the
 * order DQL needs: the select list, FROM with an optional (ALL), then the SEARCH, WHERE, ORDER BY
 * and ENABLE parts. The conditions are compiled once from the root expression set into a WHERE
 * part and a full-text part, and each part goes to its own clause. One shared instance is used;
 * appendSearch and appendEnable are protected so that FTQueryGenerator can write the full-text
 * clause and the FTDQL hint instead.
 */
package com.seldevia.fc.client.search.impl.generation.docbase.compilation.query;

import com.seldevia.fc.client.search.DfQueryGenerationException;
import com.seldevia.fc.client.search.DfSearchException;
import com.seldevia.fc.client.search.IDfLocationQueryScope;
import com.seldevia.fc.client.search.IDfOrderConstraint;
import com.seldevia.fc.client.search.impl.definition.expression.DfExpressionSet;
import com.seldevia.fc.client.search.impl.generation.docbase.compilation.expression.DfDocExprStatus;
import com.seldevia.fc.client.search.impl.generation.docbase.definition.IQueryStructure;
import com.seldevia.fc.client.search.impl.generation.docbase.definition.QueryContext;

import java.util.List;

/**
 * Builds the DQL statement of a query structure:
 * SELECT attributes FROM type [(ALL)] [SEARCH ...] WHERE conditions [ORDER BY ...] [ENABLE (RETURN_TOP n)].
 */
public class DQLQueryGenerator
{
    /**
     * Holds no per-query state, so this one instance serves all callers.
     */
    private static final DQLQueryGenerator s_instance = new DQLQueryGenerator();

    /**
     * Attribute always selected, that tells the objects found apart.
     */
    public static final String ATTR_OBJECT_ID = "r_object_id";

    /**
     * Protected rather than private so that a subclass can reuse the clause building.
     */
    protected DQLQueryGenerator()
    {
    }

    public static DQLQueryGenerator getInstance()
    {
        return s_instance;
    }

    public String getQueryStatement(IQueryStructure queryStructure, QueryContext queryContext) throws DfSearchException
    {
        DfDocExprStatus conditions = null;
        DfExpressionSet root = queryStructure.getRootExpressionSet();
        // root=true keeps the top-level set from wrapping its joined children in parentheses;
        // appendWhere adds its own pair around them.
        if (root != null)
            conditions = root.getDocbaseExpression(true, queryContext);

        StringBuffer dql = new StringBuffer(300);
        appendSelect(dql, queryStructure);
        dql.append(" FROM ").append(queryStructure.getObjectType());
        if (queryStructure.isIncludeAllVersions())
            dql.append(" (ALL)");
        // SEARCH must come before WHERE, so the order of these calls is the order of the clauses
        // in the statement.
        appendSearch(dql, conditions == null ? null : conditions.getFullTextExpression());
        appendWhere(dql, queryStructure, conditions == null ? null : conditions.getExpression());
        appendOrderBy(dql, queryStructure.getOrderByAttributes());
        appendEnable(dql, queryStructure, queryContext);
        return dql.toString();
    }

    private void appendSelect(StringBuffer dql, IQueryStructure queryStructure)
    {
        // r_object_id is always written first and never twice, even when it is also a result or
        // sort attribute.
        dql.append("SELECT ").append(ATTR_OBJECT_ID);
        for (String attrName : queryStructure.getResultAttributes())
        {
            if (!ATTR_OBJECT_ID.equals(attrName))
                dql.append(", ").append(attrName);
        }
        for (IDfOrderConstraint order : queryStructure.getOrderByAttributes())
        {
            // an attribute sorted on must be selected
            String attrName = order.getAttributeName();
            // For example, result attributes [title] and a sort on owner_name give SELECT
            // r_object_id, title, owner_name.
            if (!ATTR_OBJECT_ID.equals(attrName) && !queryStructure.getResultAttributes().contains(attrName))
                dql.append(", ").append(attrName);
        }
    }

    /**
     * Writes the full-text clause. Plain DQL has none: a query with full-text conditions cannot be
     * generated here.
     */
    protected void appendSearch(StringBuffer dql, String fullTextExpression) throws DfSearchException
    {
        if (fullTextExpression != null)
            throw new DfQueryGenerationException("FULLTEXT_NOT_SUPPORTED");
    }

    private void appendWhere(StringBuffer dql, IQueryStructure queryStructure, String conditions)
    {
        StringBuffer where = new StringBuffer(100);
        // The conditions are parenthesized so that an OR among them cannot bind with the AND terms
        // added after. Example: conditions a = 1 OR b = 2, one scope /x with descend and hidden
        // objects excluded give WHERE (a = 1 OR b = 2) AND (FOLDER('/x', DESCEND)) AND a_is_hidden
        // = FALSE.
        if (conditions != null)
            where.append('(').append(conditions).append(')');
        List<IDfLocationQueryScope> scopes = queryStructure.getScopes();
        if (!scopes.isEmpty())
        {
            if (where.length() > 0)
                where.append(" AND ");
            where.append('(');
            // Scopes are joined with OR, so an object in any of the folders matches; quoteLiteral
            // doubles any quote in the path.
            for (int i = 0; i < scopes.size(); i++)
            {
                IDfLocationQueryScope scope = scopes.get(i);
                if (i > 0)
                    where.append(" OR ");
                where.append("FOLDER(").append(DfQueryGenerationUtil.quoteLiteral(scope.getPath()));
                if (scope.isDescend())
                    where.append(", DESCEND");
                where.append(')');
            }
            where.append(')');
        }
        if (!queryStructure.isIncludeHiddenObjects())
        {
            if (where.length() > 0)
                where.append(" AND ");
            where.append("a_is_hidden = FALSE");
        }
        // With no conditions, no scopes and hidden objects included, no WHERE is written at all.
        if (where.length() > 0)
            dql.append(" WHERE ").append(where);
    }

    private void appendOrderBy(StringBuffer dql, List<IDfOrderConstraint> orderBy)
    {
        for (int i = 0; i < orderBy.size(); i++)
        {
            IDfOrderConstraint order = orderBy.get(i);
            // An empty list writes nothing; each constraint adds its own ASC or DESC.
            dql.append(i == 0 ? " ORDER BY " : ", ").append(order.getAttributeName());
            dql.append(order.isAscending() ? " ASC" : " DESC");
        }
    }

    /**
     * Writes the hints: the maximum number of results.
     */
    protected void appendEnable(StringBuffer dql, IQueryStructure queryStructure, QueryContext queryContext)
    {
        // A count of 0 or less means no limit and writes no hint.
        if (queryStructure.getMaxResultCount() > 0)
            dql.append(" ENABLE (RETURN_TOP ").append(queryStructure.getMaxResultCount()).append(')');
    }
}
