/*
 * Holds a search as mutable state: the object type, a root expression set, folder scopes, result
 * attributes, sort keys, and flags for database search, hidden objects and all versions, in
 * addition to the sources and maximum count kept by DfQueryDefinition. Docbase execution is handed
 * to DocbaseQueryGeneratorManager along with this builder. For external sources, getExternalQuery
 * normalizes a copy of the expression tree into a constraint string and maps the result attributes
 * to external names. The list getters return the live lists, and generateXML writes the builder's
 * settings, sources, tree, result attributes and sort keys as a QueryBuilder element.
 */
package com.seldevia.fc.client.search.impl.definition.query;

import com.seldevia.fc.client.DfIteratorWrapper;
import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.search.DfExpressionVisitor;
import com.seldevia.fc.client.search.DfSearchException;
import com.seldevia.fc.client.search.IDfExpressionSet;
import com.seldevia.fc.client.search.IDfFullTextExpression;
import com.seldevia.fc.client.search.IDfLocationQueryScope;
import com.seldevia.fc.client.search.IDfOrderConstraint;
import com.seldevia.fc.client.search.IDfQueryBuilder;
import com.seldevia.fc.client.search.IDfQueryScope;
import com.seldevia.fc.client.search.IDfSearchMetadataManager;
import com.seldevia.fc.client.search.IDfSimpleAttrExpression;
import com.seldevia.fc.client.search.impl.definition.expression.DfExpression;
import com.seldevia.fc.client.search.impl.definition.expression.DfExpressionSet;
import com.seldevia.fc.client.search.impl.ecis.ECISAttributesMapping;
import com.seldevia.fc.client.search.impl.generation.docbase.DocbaseQueryGeneratorManager;
import com.seldevia.fc.client.search.impl.generation.docbase.IQueryStructureExecutor;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import xtrim.data.EditableQuery;

/**
 * Query definition built from an object type, a tree of expressions, scopes, result attributes
 * and sort keys. It turns into DQL for docbases and into an external query for other sources.
 */
public class DfQueryBuilder extends DfQueryDefinition implements IDfQueryBuilder
{
    /**
     * Scope on a folder of a docbase.
     */
    public static class LocationQueryScope implements IDfLocationQueryScope
    {
        /**
         * Not public: addLocationScope creates scopes after checking the path and the database
         * search flag.
         */
        LocationQueryScope(String docbaseName, String path, boolean descend)
        {
            m_docbaseName = docbaseName;
            m_path = path;
            m_descend = descend;
        }

        public int getScopeType()
        {
            return IDfQueryScope.SCOPE_LOCATION;
        }

        public String getPath()
        {
            return m_path;
        }

        public boolean isDescend()
        {
            return m_descend;
        }

        private final String m_docbaseName;
        private final String m_path;
        private final boolean m_descend;
    }

    /**
     * Sort key of the results.
     */
    public static class OrderConstraint implements IDfOrderConstraint
    {
        /**
         * Not public: addOrderByAttribute creates these, one per attribute name.
         */
        OrderConstraint(String attrName, boolean ascending)
        {
            m_attrName = attrName;
            m_ascending = ascending;
        }

        public String getAttributeName()
        {
            return m_attrName;
        }

        public boolean isAscending()
        {
            return m_ascending;
        }

        private final String m_attrName;
        private final boolean m_ascending;
    }

    public DfQueryBuilder(IDfSearchMetadataManager metadataMgr) throws DfException
    {
        // Starts on the default object type.
        this(metadataMgr, OBJ_TYPE_DEFAULT);
    }

    public DfQueryBuilder(IDfSearchMetadataManager metadataMgr, String objectType) throws DfException
    {
        super(metadataMgr);
        m_objectType = objectType;
        // The root set takes the default date format. A later setDateFormat affects
        // newExpressionSet and copies, but not this root set.
        m_dateFormat = DATE_FORMAT_DEFAULT;
        m_rootExpressionSet = new DfExpressionSet(m_dateFormat);
        m_scopes = new ArrayList<IDfLocationQueryScope>();
        m_resultAttributes = new ArrayList<String>();
        m_orderBy = new ArrayList<IDfOrderConstraint>();
    }

    public int getScopeCount()
    {
        return m_scopes.size();
    }

    public IDfEnumeration getScopes()
    {
        return new DfIteratorWrapper(m_scopes.iterator());
    }

    public List<IDfLocationQueryScope> getScopeList()
    {
        // Returns the live list, so changes made by callers go straight into this builder.
        return m_scopes;
    }

    public IDfLocationQueryScope addLocationScope(String docbaseName, String path, boolean descend)
        throws DfSearchException, DfException
    {
        return addLocationScope(docbaseName, path, descend, false);
    }

    /**
     * @param ignoreInvalidScope when true, a scope that cannot be added is left out instead of
     *            raising an exception.
     */
    public IDfLocationQueryScope addLocationScope(String docbaseName, String path, boolean descend, boolean ignoreInvalidScope)
        throws DfSearchException, DfException
    {
        // A scope is refused when database search is requested or when the path is null or empty.
        // The error key is SCOPE_WITH_DATABASE_SEARCH in the first case and INVALID_SCOPE
        // otherwise. With ignoreInvalidScope the call returns null instead, so callers must check
        // the result.
        if (m_databaseSearch || path == null || path.length() == 0)
        {
            if (ignoreInvalidScope)
                return null;
            throw new DfSearchException(m_databaseSearch ? "SCOPE_WITH_DATABASE_SEARCH" : "INVALID_SCOPE", path);
        }
        IDfLocationQueryScope scope = new LocationQueryScope(docbaseName, path, descend);
        // Duplicates are not checked, so adding the same folder twice keeps two scopes.
        m_scopes.add(scope);
        return scope;
    }

    public String getObjectType()
    {
        return m_objectType;
    }

    public void setObjectType(String objectType)
    {
        m_objectType = objectType;
    }

    public boolean isFullTextCompliant()
    {
        // Compliance is decided by the root set alone, starting from an empty list of repeated
        // attributes.
        return m_rootExpressionSet.isFullTextCompliant(new ArrayList());
    }

    public boolean isDatabaseSearchRequested()
    {
        return m_databaseSearch;
    }

    public void setDatabaseSearchRequested(boolean databaseSearch)
    {
        // Setting this does not remove scopes already added; it only makes addLocationScope refuse
        // new ones.
        m_databaseSearch = databaseSearch;
    }

    public boolean isIncludeHiddenObjects()
    {
        return m_includeHidden;
    }

    public void setIncludeHiddenObjects(boolean includeHidden)
    {
        m_includeHidden = includeHidden;
    }

    public boolean isIncludeAllVersions()
    {
        return m_includeAllVersions;
    }

    public void setIncludeAllVersions(boolean includeAllVersions)
    {
        m_includeAllVersions = includeAllVersions;
    }

    public String getDateFormat()
    {
        return m_dateFormat;
    }

    public void setDateFormat(String dateFormat)
    {
        m_dateFormat = dateFormat;
    }

    public IDfExpressionSet getRootExpressionSet()
    {
        return m_rootExpressionSet;
    }

    public void setRootExpressionSet(IDfExpressionSet set)
    {
        // The cast requires a DfExpressionSet, and any other implementation fails with
        // ClassCastException.
        m_rootExpressionSet = (DfExpressionSet) set;
    }

    public IDfExpressionSet newExpressionSet()
    {
        // Uses the current date format, which may differ from the format of the root set.
        return new DfExpressionSet(m_dateFormat);
    }

    public int getResultAttrCount()
    {
        return m_resultAttributes.size();
    }

    public IDfEnumeration getResultAttributes()
    {
        return new DfIteratorWrapper(m_resultAttributes.iterator());
    }

    public List<String> getResultAttributeList()
    {
        return m_resultAttributes;
    }

    public void addResultAttribute(String attributeName)
    {
        // Duplicates are ignored, so each attribute appears once, in the order it was first added.
        if (!m_resultAttributes.contains(attributeName))
            m_resultAttributes.add(attributeName);
    }

    public void addOrderByAttribute(String attrName, boolean ascending)
    {
        // Any earlier key for the attribute is removed first, so re-adding moves it to the end
        // with the new direction. For example, keys a and b followed by adding a again give b, a.
        removeOrderByAttribute(attrName);
        m_orderBy.add(new OrderConstraint(attrName, ascending));
    }

    public void removeOrderByAttribute(String attrName)
    {
        // Stops at the first match. addOrderByAttribute keeps at most one key per name, so that
        // first match is the only one.
        for (int i = 0; i < m_orderBy.size(); i++)
        {
            if (m_orderBy.get(i).getAttributeName().equals(attrName))
            {
                m_orderBy.remove(i);
                return;
            }
        }
    }

    public void removeAllOrderByAttributes()
    {
        m_orderBy.clear();
    }

    public IDfEnumeration getOrderByAttributes()
    {
        return new DfIteratorWrapper(m_orderBy.iterator());
    }

    public List<IDfOrderConstraint> getOrderByList()
    {
        // The live list, like the scope and result attribute getters.
        return m_orderBy;
    }

    /**
     * @return a normalized copy of the root expression set, or null when it holds no condition.
     */
    public DfExpressionSet getNormalizedExpressionSet() throws DfException
    {
        // Normalization works on a copy, and normalize may return null, a set, or a single
        // expression.
        DfExpressionSet copy = m_rootExpressionSet.copy();
        DfExpression normalized = copy.normalize();
        if (normalized == null)
            return null;
        if (normalized instanceof DfExpressionSet)
            return (DfExpressionSet) normalized;
        // A single remaining expression is wrapped in a new set with the current date format, so a
        // non-null result is always a set.
        DfExpressionSet set = new DfExpressionSet(m_dateFormat);
        set.addExpression(normalized);
        return set;
    }

    public DfQueryDefinition copy()
    {
        try
        {
            // The copy is built through the constructor so it starts from the same metadata
            // manager and type, and then each field is carried over. The expression tree gets its
            // own copy, while the copy's lists hold the same scope and sort key objects.
            DfQueryBuilder copy = new DfQueryBuilder(getMetadataMgr(), m_objectType);
            copy.setMaxResultCount(getMaxResultCount());
            for (String source : getSelectedSourceList())
                copy.addSelectedSource(source);
            // Set directly after construction, which had built a root set with the default format;
            // the copied tree then replaces that root set.
            copy.m_dateFormat = m_dateFormat;
            copy.m_rootExpressionSet = m_rootExpressionSet.copy();
            copy.m_scopes.addAll(m_scopes);
            copy.m_resultAttributes.addAll(m_resultAttributes);
            copy.m_orderBy.addAll(m_orderBy);
            copy.m_databaseSearch = m_databaseSearch;
            copy.m_includeHidden = m_includeHidden;
            copy.m_includeAllVersions = m_includeAllVersions;
            return copy;
        }
        catch (DfException e)
        {
            // Any failure is logged and the copy is null, so callers must handle a null result.
            DfLogger.error(this, "SEARCH_INTERNAL_ERROR", null, e);
            return null;
        }
    }

    public int getQueryDefinitionType()
    {
        return QUERY_BUILDER;
    }

    public IQueryStructureExecutor getDocbaseQueryDescription(String sourceName, IDfSessionManager sessionManager)
        throws DfException
    {
        return DocbaseQueryGeneratorManager.generateQueryExecutor(sourceName, this, sessionManager);
    }

    /**
     * @return the full-text words and the values of the simple attribute conditions.
     */
    public List getQueryTerms()
    {
        // Terms are collected in the order the visitor meets them. Full-text values are added as
        // they are, and simple attribute expressions with a null value add nothing.
        final List<String> terms = new ArrayList<String>();
        DfExpressionVisitor visitor = new DfExpressionVisitor()
        {
            public void visit(IDfFullTextExpression expr)
            {
                terms.add(expr.getValue());
            }

            public void visit(IDfSimpleAttrExpression expr)
            {
                if (expr.getValue() != null)
                    terms.add(expr.getValue());
            }
        };
        try
        {
            m_rootExpressionSet.acceptVisitor(visitor);
        }
        catch (DfException e)
        {
            // A failure while visiting is logged, and the terms found up to that point are
            // returned.
            DfLogger.error(this, "SEARCH_INTERNAL_ERROR", null, e);
        }
        return terms;
    }

    public EditableQuery getExternalQuery(long sessionId, int queryIndex) throws DfSearchException
    {
        String constraint;
        try
        {
            DfExpressionSet normalized = getNormalizedExpressionSet();
            // A tree that normalizes to nothing gives the empty constraint.
            constraint = normalized == null ? "" : normalized.getExternalConstraint();
        }
        catch (DfSearchException e)
        {
            // DfSearchException is rethrown unchanged so that its message key survives. This catch
            // must stay before the broader one, which wraps any other DfException as
            // SEARCH_INTERNAL_ERROR.
            throw e;
        }
        catch (DfException e)
        {
            throw new DfSearchException("SEARCH_INTERNAL_ERROR", e);
        }
        // The query id is built from the session id and query index, and each result attribute is
        // added under its external name, in list order.
        EditableQuery query = new EditableQuery(getExternalQueryUid(sessionId, queryIndex), constraint);
        for (String attrName : m_resultAttributes)
            query.addAttribute(ECISAttributesMapping.dfcToEcis(attrName));
        return query;
    }

    public void generateXML(Document doc, Node parent)
    {
        Element node = doc.createElement("QueryBuilder");
        node.setAttribute("maxResults", Integer.toString(getMaxResultCount()));
        node.setAttribute("objectType", m_objectType);
        node.setAttribute("dateFormat", m_dateFormat);
        node.setAttribute("databaseSearch", Boolean.toString(m_databaseSearch));
        node.setAttribute("includeHidden", Boolean.toString(m_includeHidden));
        node.setAttribute("includeAllVersions", Boolean.toString(m_includeAllVersions));
        generateXMLSourceList(doc, node);
        m_rootExpressionSet.generateXML(doc, node);
        for (String attrName : m_resultAttributes)
            node.appendChild(doc.createElement("ResultAttribute")).appendChild(doc.createTextNode(attrName));
        for (IDfOrderConstraint order : m_orderBy)
        {
            Element orderNode = doc.createElement("OrderBy");
            orderNode.setAttribute("attribute", order.getAttributeName());
            orderNode.setAttribute("ascending", Boolean.toString(order.isAscending()));
            node.appendChild(orderNode);
        }
        // The element is attached to the parent only once it is complete.
        parent.appendChild(node);
    }

    private String m_objectType;
    private String m_dateFormat;
    /**
     * Replaced by setRootExpressionSet and by copy, while the list fields are final and changed in
     * place.
     */
    private DfExpressionSet m_rootExpressionSet;
    private final List<IDfLocationQueryScope> m_scopes;
    private final List<String> m_resultAttributes;
    private final List<IDfOrderConstraint> m_orderBy;
    /**
     * Checked by addLocationScope and written by generateXML and copy.
     */
    private boolean m_databaseSearch;
    private boolean m_includeHidden;
    private boolean m_includeAllVersions;
}
