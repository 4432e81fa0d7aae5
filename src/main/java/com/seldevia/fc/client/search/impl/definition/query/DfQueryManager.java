/*
 * Wraps a query builder in a read-only view from which the docbase query is generated. The view
 * takes the builder's normalized expression set once, at creation, and records then whether it
 * holds any full-text expression, so later changes to the builder's expressions are not seen. The
 * other getters read the builder on each call and return unmodifiable copies of its lists. An
 * undefined object type and a negative maximum count are replaced by defaults.
 */
package com.seldevia.fc.client.search.impl.definition.query;

import com.seldevia.fc.client.search.IDfFullTextExpression;
import com.seldevia.fc.client.search.IDfLocationQueryScope;
import com.seldevia.fc.client.search.IDfOrderConstraint;
import com.seldevia.fc.client.search.IDfQueryBuilder;
import com.seldevia.fc.client.search.DfExpressionVisitor;
import com.seldevia.fc.client.search.impl.config.SearchConfigFactory;
import com.seldevia.fc.client.search.impl.definition.expression.DfExpressionSet;
import com.seldevia.fc.client.search.impl.generation.docbase.definition.IQueryStructure;
import com.seldevia.fc.common.DfException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Gives the structure from which the docbase query of a query builder is generated.
 */
public final class DfQueryManager
{
    private DfQueryManager()
    {
    }

    /**
     * The cast requires a DfQueryBuilder; any other implementation of the interface raises
     * ClassCastException.
     */
    public static IQueryStructure getQueryStructure(IDfQueryBuilder queryBuilder) throws DfException
    {
        return new BuilderQueryStructure((DfQueryBuilder) queryBuilder);
    }

    private static final class BuilderQueryStructure implements IQueryStructure
    {
        BuilderQueryStructure(DfQueryBuilder builder) throws DfException
        {
            m_builder = builder;
            m_rootExpressionSet = builder.getNormalizedExpressionSet();
            // A null normalized set is allowed and counts as having no full-text expression.
            m_containsFullText = m_rootExpressionSet != null && hasFullText(m_rootExpressionSet);
        }

        private static boolean hasFullText(DfExpressionSet set) throws DfException
        {
            // A one-element array lets the anonymous visitor set a flag, because a local captured
            // by an anonymous class cannot be reassigned.
            final boolean[] found = new boolean[1];
            set.acceptVisitor(new DfExpressionVisitor()
            {
                public void visit(IDfFullTextExpression expr)
                {
                    // One full-text expression anywhere the visitor reaches is enough to make the
                    // result true.
                    found[0] = true;
                }
            });
            return found[0];
        }

        public String getObjectType()
        {
            String type = m_builder.getObjectType();
            // Both a null type and OBJ_TYPE_UNDEFINED fall back to OBJ_TYPE_DEFAULT.
            return type == null || type.equals(IDfQueryBuilder.OBJ_TYPE_UNDEFINED) ? IDfQueryBuilder.OBJ_TYPE_DEFAULT : type;
        }

        public DfExpressionSet getRootExpressionSet()
        {
            return m_rootExpressionSet;
        }

        public List<String> getResultAttributes()
        {
            // Copying before wrapping gives the caller a snapshot that does not change when the
            // builder changes and cannot be used to change it.
            return Collections.unmodifiableList(new ArrayList<String>(m_builder.getResultAttributeList()));
        }

        public List<IDfOrderConstraint> getOrderByAttributes()
        {
            return Collections.unmodifiableList(new ArrayList<IDfOrderConstraint>(m_builder.getOrderByList()));
        }

        public List<IDfLocationQueryScope> getScopes()
        {
            return Collections.unmodifiableList(new ArrayList<IDfLocationQueryScope>(m_builder.getScopeList()));
        }

        public boolean isIncludeHiddenObjects()
        {
            return m_builder.isIncludeHiddenObjects();
        }

        public boolean isIncludeAllVersions()
        {
            return m_builder.isIncludeAllVersions();
        }

        /**
         * MAXLIMIT_DEFAULT takes the maximum of the configuration.
         */
        public int getMaxResultCount()
        {
            int max = m_builder.getMaxResultCount();
            // Any negative count takes the configured maximum, not just one special value; zero is
            // passed on as is.
            return max < 0 ? SearchConfigFactory.getConfig().getMaxResults() : max;
        }

        public boolean containsFullText()
        {
            return m_containsFullText;
        }

        private final DfQueryBuilder m_builder;
        private final DfExpressionSet m_rootExpressionSet;
        private final boolean m_containsFullText;
    }
}
