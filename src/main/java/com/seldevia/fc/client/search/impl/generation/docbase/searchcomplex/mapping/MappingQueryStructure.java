/*
 * Rewrites the condition tree of a query builder onto the aliases of a search interface and hands
 * the result to the query generators. The constructor mirrors the normalized expression set as a
 * tree of BooleanExpressionNode and QueryPart objects. For each condition it resolves the
 * attribute name to an alias and an attribute, and for an alias below the default one, to a join
 * path. It also records whether any non-attribute condition appeared. Once the tree exists,
 * MappedQueryStructure turns it back into an expression set, and its getters read the builder
 * again, translating result and sort fields into attributes of the default alias.
 */
package com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.mapping;

import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.search.IDfLocationQueryScope;
import com.seldevia.fc.client.search.IDfOrderConstraint;
import com.seldevia.fc.client.search.IDfQueryBuilder;
import com.seldevia.fc.client.search.impl.config.SearchConfigFactory;
import com.seldevia.fc.client.search.impl.definition.expression.DfAttrExpression;
import com.seldevia.fc.client.search.impl.definition.expression.DfExpression;
import com.seldevia.fc.client.search.impl.definition.expression.DfExpressionSet;
import com.seldevia.fc.client.search.impl.definition.expression.DfSimpleAttrExpression;
import com.seldevia.fc.client.search.impl.definition.query.DfQueryBuilder;
import com.seldevia.fc.client.search.impl.generation.docbase.definition.IQueryStructure;
import com.seldevia.fc.client.search.impl.generation.docbase.definition.QueryContext;
import com.seldevia.fc.common.DfException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * A query on a search interface, mapped onto the docbase types of its aliases: the field names
 * "alias.field" (or "field" for the default alias) become attributes, and the conditions on other
 * aliases go through joins.
 */
public class MappingQueryStructure
{
    /**
     * The default alias must be set before this runs, since buildPart and MappedQueryStructure
     * both read it; SearchInterface.map checks this first.
     */
    MappingQueryStructure(SearchInterface searchInterface, IDfQueryBuilder queryBuilder, QueryContext queryContext)
        throws DfException
    {
        m_searchInterface = searchInterface;
        m_queryBuilder = (DfQueryBuilder) queryBuilder;
        m_queryContext = queryContext;
        m_root = new BooleanExpressionNode(0);
        // A builder with no conditions leaves the root node with no children.
        DfExpressionSet root = m_queryBuilder.getNormalizedExpressionSet();
        if (root != null)
            m_root.addChild(buildNode(root));
        // Built last, because it reads m_root at once, so every part must already be in the tree.
        m_mappedQueryStructure = new MappedQueryStructure(this);
    }

    /**
     * Walks the set recursively, keeping the order and the logical operator of each nested set.
     * Nested sets become nodes, and every other expression becomes a QueryPart.
     */
    private BooleanExpressionNode buildNode(DfExpressionSet set) throws DfException
    {
        BooleanExpressionNode node = new BooleanExpressionNode(set.getLogicalOperator());
        for (IDfEnumeration expressions = set.getExpressions(); expressions.hasMoreElements();)
        {
            DfExpression expression = (DfExpression) expressions.nextElement();
            if (expression instanceof DfExpressionSet)
                node.addChild(buildNode((DfExpressionSet) expression));
            else
                node.addChild(buildPart(expression));
        }
        return node;
    }

    private QueryPart buildPart(DfExpression expression) throws DfException
    {
        Alias defaultAlias = m_searchInterface.getDefaultAlias();
        // An expression that is not on an attribute stays on the default alias with no join path,
        // and it marks the query as containing full text.
        if (!(expression instanceof DfAttrExpression))
        {
            m_containsFullText = true;
            return new QueryPart(defaultAlias, expression.copy(), null);
        }
        DfAttrExpression attrExpression = (DfAttrExpression) expression.copy();
        String name = attrExpression.getAttrName();
        // Splits at the last dot: for "A.B.title" the path is "A.B" and the field is "title". With
        // no dot the path is null and the default alias is used. An unknown or wrongly chained
        // path throws UNKNOWN_ALIAS.
        int dot = name.lastIndexOf('.');
        Alias alias = m_searchInterface.retrieveAliasWithFullPath(dot == -1 ? null : name.substring(0, dot));
        String field = name.substring(dot + 1);
        // A field that is not declared on the alias keeps its own name as the attribute.
        attrExpression.setAttrName(alias.getAttribute(field));
        if (attrExpression instanceof DfSimpleAttrExpression)
        {
            DfSimpleAttrExpression simple = (DfSimpleAttrExpression) attrExpression;
            attrExpression = new DfSimpleAttrExpression(simple.getDateFormat(), simple.getAttrName(), simple.getValueDataType(),
                simple.getSearchOperationCode(), simple.isCaseSensitive(), simple.isRepeated(),
                alias.mapValue(field, simple.getValue()));
        }
        // Collects the aliases from this one up to, but not including, the default alias, adding
        // each at the front. With default D, A under D and B under A, a condition on B gets [A,
        // B]. For the default alias the path stays null, which makes the part a select part.
        LinkedList<Alias> joinPath = null;
        for (Alias a = alias; a != defaultAlias && a != null; a = a.getParent())
        {
            if (joinPath == null)
                joinPath = new LinkedList<Alias>();
            joinPath.addFirst(a);
        }
        return new QueryPart(alias, attrExpression, joinPath);
    }

    /**
     * @return the attribute of the default alias for a field name, or null for a field of
     *         another alias.
     */
    String getSelectAttribute(String fieldName)
    {
        // With default alias D, "title" and "D.title" both give D's attribute for title. "A.title"
        // and "D.A.title" give null because their prefix is not exactly D's name.
        int dot = fieldName.lastIndexOf('.');
        Alias defaultAlias = m_searchInterface.getDefaultAlias();
        if (dot != -1 && !fieldName.substring(0, dot).equals(defaultAlias.getName()))
            return null;
        return defaultAlias.getAttribute(fieldName.substring(dot + 1));
    }

    public QueryContext getQueryContext()
    {
        return m_queryContext;
    }

    public SearchInterface getSearchInterface()
    {
        return m_searchInterface;
    }

    public DfQueryBuilder getQueryBuilder()
    {
        return m_queryBuilder;
    }

    BooleanExpressionNode getRoot()
    {
        return m_root;
    }

    boolean containsFullText()
    {
        return m_containsFullText;
    }

    public MappedQueryStructure getMappedQueryStructure()
    {
        return m_mappedQueryStructure;
    }

    /**
     * Sort key on an attribute of the default alias.
     */
    static final class MappedOrderConstraint implements IDfOrderConstraint
    {
        MappedOrderConstraint(String attributeName, boolean ascending)
        {
            m_attributeName = attributeName;
            m_ascending = ascending;
        }

        public String getAttributeName()
        {
            return m_attributeName;
        }

        public boolean isAscending()
        {
            return m_ascending;
        }

        private final String m_attributeName;
        private final boolean m_ascending;
    }

    /**
     * The mapped query, as the DQL generators read it.
     */
    public static class MappedQueryStructure implements IQueryStructure
    {
        /**
         * Generating from the root node with a null parent must yield a DfExpressionSet, as the
         * cast requires. After normalizing, a set is used as it is, a single expression is wrapped
         * in a new set with the context's date format, and null leaves the root expression set
         * null.
         */
        MappedQueryStructure(MappingQueryStructure mapping)
        {
            m_mapping = mapping;
            DfExpressionSet root = null;
            DfExpressionSet set = (DfExpressionSet) mapping.getRoot().generateExpressionSet(null, mapping);
            DfExpression normalized = set.normalize();
            if (normalized instanceof DfExpressionSet)
                root = (DfExpressionSet) normalized;
            else if (normalized != null)
            {
                root = new DfExpressionSet(mapping.getQueryContext().getDateFormat());
                root.addExpression(normalized);
            }
            m_rootExpressionSet = root;
            // a query is generated on the type of the default alias, which must be given
            m_canBeGenerated = mapping.getSearchInterface().getDefaultAlias().getDocumentumType() != null;
        }

        public boolean canQueryBeGenerated()
        {
            return m_canBeGenerated;
        }

        public String getObjectType()
        {
            // Throws NullPointerException when the default alias has no type, so callers check
            // canQueryBeGenerated first.
            return m_mapping.getSearchInterface().getDefaultAlias().getDocumentumType().getTypeName();
        }

        public DfExpressionSet getRootExpressionSet()
        {
            return m_rootExpressionSet;
        }

        public List<String> getResultAttributes()
        {
            List<String> attributes = new ArrayList<String>();
            // Fields of other aliases are dropped, and an attribute named twice is kept once, at
            // its first place: "title", "A.name", "D.title" give a single entry for title.
            for (String field : m_mapping.getQueryBuilder().getResultAttributeList())
            {
                String attribute = m_mapping.getSelectAttribute(field);
                if (attribute != null && !attributes.contains(attribute))
                    attributes.add(attribute);
            }
            return attributes;
        }

        public List<IDfOrderConstraint> getOrderByAttributes()
        {
            List<IDfOrderConstraint> orderBy = new ArrayList<IDfOrderConstraint>();
            // Sort keys on other aliases are dropped; unlike result attributes, repeated keys are
            // kept.
            for (IDfOrderConstraint order : m_mapping.getQueryBuilder().getOrderByList())
            {
                String attribute = m_mapping.getSelectAttribute(order.getAttributeName());
                if (attribute != null)
                    orderBy.add(new MappedOrderConstraint(attribute, order.isAscending()));
            }
            return orderBy;
        }

        public List<IDfLocationQueryScope> getScopes()
        {
            // A read-only view of the builder's list, so the generators cannot change the scopes
            // through it.
            return Collections.unmodifiableList(m_mapping.getQueryBuilder().getScopeList());
        }

        public boolean isIncludeHiddenObjects()
        {
            return m_mapping.getQueryBuilder().isIncludeHiddenObjects();
        }

        public boolean isIncludeAllVersions()
        {
            return m_mapping.getQueryBuilder().isIncludeAllVersions();
        }

        public int getMaxResultCount()
        {
            int max = m_mapping.getQueryBuilder().getMaxResultCount();
            // A negative count, such as -1, takes the configured maximum; zero and positive counts
            // pass through unchanged.
            return max < 0 ? SearchConfigFactory.getConfig().getMaxResults() : max;
        }

        public boolean containsFullText()
        {
            return m_mapping.containsFullText();
        }

        private final MappingQueryStructure m_mapping;
        private final DfExpressionSet m_rootExpressionSet;
        private final boolean m_canBeGenerated;
    }

    private final SearchInterface m_searchInterface;
    private final DfQueryBuilder m_queryBuilder;
    private final QueryContext m_queryContext;
    private final BooleanExpressionNode m_root;
    private final MappedQueryStructure m_mappedQueryStructure;
    /**
     * Set only by buildPart during construction, so it no longer changes by the time the mapped
     * structure reads it.
     */
    private boolean m_containsFullText;
}
