/*
 * Holds what every query definition shares: the metadata manager it was built with, a maximum
 * result count and a list of selected source names kept in order of selection without duplicates.
 * It also declares what each concrete kind must supply: its type, a copy, a docbase query per
 * source, an external query, its terms and its XML form. Subclasses write the source list into
 * their XML with generateXMLSourceList and read it back with readXMLSourceList, which goes through
 * addSelectedSource so that repeated names in the XML are dropped. isQueryBuilder only works if
 * getQueryDefinitionType returns one of the two type constants.
 */
package com.seldevia.fc.client.search.impl.definition.query;

import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.search.DfSearchException;
import com.seldevia.fc.client.search.IDfQueryDefinition;
import com.seldevia.fc.client.search.IDfSearchMetadataManager;
import com.seldevia.fc.client.search.impl.generation.docbase.IQueryStructureExecutor;
import com.seldevia.fc.client.search.impl.util.XMLUtil;
import com.seldevia.fc.common.DfException;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import xtrim.data.DataException;
import xtrim.data.EditableQuery;

/**
 * Base of the query definitions: the sources to search and the maximum number of results, and
 * what each kind of definition must give to run on docbases and external sources.
 */
public abstract class DfQueryDefinition implements IDfQueryDefinition
{
    /**
     * Values that getQueryDefinitionType returns; isQueryBuilder compares the result with this
     * one.
     */
    public static final int QUERY_BUILDER = 1;
    public static final int PASS_THROUGH_QUERY = 2;

    protected DfQueryDefinition(IDfSearchMetadataManager metadataMgr) throws DfException
    {
        // Starts with MAXLIMIT_DEFAULT, which this class does not resolve; readers such as the
        // query processor turn it into the configured maximum.
        this(metadataMgr, MAXLIMIT_DEFAULT);
    }

    protected DfQueryDefinition(IDfSearchMetadataManager metadataMgr, int maxResultCount) throws DfException
    {
        // A null manager is refused here, and the field is final, so getMetadataMgr never returns
        // null.
        if (metadataMgr == null)
            throw new DfSearchException("NULL_ARGUMENT", "metadataMgr");
        m_metadataMgr = metadataMgr;
        // The count is stored as given, with no range check.
        m_maxResultCount = maxResultCount;
        m_selectedSources = new ArrayList<String>();
    }

    public IDfSearchMetadataManager getMetadataMgr()
    {
        return m_metadataMgr;
    }

    public int getMaxResultCount()
    {
        return m_maxResultCount;
    }

    public void setMaxResultCount(int maxResultCount)
    {
        m_maxResultCount = maxResultCount;
    }

    public void addSelectedSource(String sourceName)
    {
        // contains compares with equals, so adding the same name twice keeps one entry at its
        // first position; a null name is also kept at most once.
        if (!m_selectedSources.contains(sourceName))
            m_selectedSources.add(sourceName);
    }

    public List<String> getSelectedSourceList()
    {
        // Returns the list itself, not a copy, so a name added through it skips the duplicate
        // check in addSelectedSource.
        return m_selectedSources;
    }

    public boolean isQueryBuilder()
    {
        return getQueryDefinitionType() == QUERY_BUILDER;
    }

    public abstract DfQueryDefinition copy();

    /**
     * @return QUERY_BUILDER or PASS_THROUGH_QUERY.
     */
    public abstract int getQueryDefinitionType();

    public abstract IQueryStructureExecutor getDocbaseQueryDescription(String sourceName, IDfSessionManager sessionManager)
        throws DfException;

    /**
     * @return the terms searched for, as strings.
     */
    public abstract List getQueryTerms();

    public abstract EditableQuery getExternalQuery(long sessionId, int queryIndex) throws DfSearchException, DataException;

    public abstract void generateXML(Document doc, Node parent);

    protected void generateXMLSourceList(Document doc, Element parent)
    {
        // Writes one SourceList element with a Source child for each selected name, in selection
        // order; an empty selection still writes an empty SourceList.
        Element sources = doc.createElement("SourceList");
        for (String source : m_selectedSources)
            XMLUtil.createNode(doc, sources, "Source", source);
        parent.appendChild(sources);
    }

    protected void readXMLSourceList(Document doc) throws DfSearchException
    {
        // A missing SourceList, or one without Source children, leaves the selection unchanged;
        // names that are read are added to the current selection rather than replacing it.
        Node sources = XMLUtil.getNode(doc, "SourceList", false);
        if (sources == null)
            return;
        Node[] sourceNodes = XMLUtil.getChildNodes(sources, "Source", false);
        if (sourceNodes == null)
            return;
        for (Node sourceNode : sourceNodes)
            addSelectedSource(XMLUtil.getValue(sourceNode, true));
    }

    /**
     * Builds the unique id of an external query from the session and the index of the query.
     */
    protected static String getExternalQueryUid(long sessionId, int queryIndex)
    {
        // For example, session 42 and query index 3 give "42-3".
        return sessionId + "-" + queryIndex;
    }

    private final IDfSearchMetadataManager m_metadataMgr;
    private int m_maxResultCount;
    private final List<String> m_selectedSources;
}
