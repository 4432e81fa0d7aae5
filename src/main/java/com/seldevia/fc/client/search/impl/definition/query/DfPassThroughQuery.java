/*
 * Holds a search query whose text is passed through unchanged, plus optional custom data, and
 * converts it to and from XML. It can be built from strings or read back from a document produced
 * by generateXML. That document has a PassThroughQuery element with a maxResults attribute, the
 * source list, and QueryString and QueryData children. For docbase execution, only the query
 * string, source name and metadata manager reach PassThroughQueryStructureExecutor. External query
 * generation always throws, and the query terms are always an empty list.
 */
package com.seldevia.fc.client.search.impl.definition.query;

import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.search.DfQueryGenerationException;
import com.seldevia.fc.client.search.DfSearchException;
import com.seldevia.fc.client.search.IDfPassThroughQuery;
import com.seldevia.fc.client.search.IDfSearchMetadataManager;
import com.seldevia.fc.client.search.impl.generation.docbase.IQueryStructureExecutor;
import com.seldevia.fc.client.search.impl.generation.docbase.simple.PassThroughQueryStructureExecutor;
import com.seldevia.fc.client.search.impl.util.XMLUtil;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import xtrim.data.DataException;
import xtrim.data.EditableQuery;

public class DfPassThroughQuery extends DfQueryDefinition implements IDfPassThroughQuery {
    /**
     * A single shared, unmodifiable empty list handed to every caller of getQueryTerms, so none of
     * them can add terms to it.
     */
    private static final List EMPTY_LIST;
    private String m_queryString;
    private String m_customQueryData;

    static {
        EMPTY_LIST = Collections.unmodifiableList(new ArrayList(0));
    }

    public DfPassThroughQuery(IDfSearchMetadataManager metadataManager, String queryString) throws DfException {
        super(metadataManager);
        // The "" defaults are replaced at once by the argument; in this constructor
        // m_customQueryData stays "".
        m_queryString = "";
        m_customQueryData = "";
        m_queryString = queryString;
    }

    public DfPassThroughQuery(IDfSearchMetadataManager metadataManager, String queryString, String customQueryData) throws DfException {
        super(metadataManager);
        m_queryString = "";
        m_customQueryData = "";
        m_queryString = queryString;
        m_customQueryData = customQueryData;
    }

    public DfPassThroughQuery(IDfSearchMetadataManager metadataManager, String queryString, String customQueryData, int maxResultCount) throws DfException {
        super(metadataManager, maxResultCount);
        m_queryString = "";
        m_customQueryData = "";
        m_queryString = queryString;
        m_customQueryData = customQueryData;
    }

    public DfPassThroughQuery(IDfSearchMetadataManager metadataManager, Document doc) throws DfException {
        super(metadataManager);
        m_queryString = "";
        m_customQueryData = "";
        Node rootNode = XMLUtil.getNode(doc, "PassThroughQuery", true);
        // A maxResults value such as "ten" fails parseInt and is reported as an XML format error
        // showing the expected element form.
        String maxResultString = XMLUtil.getAttribute(rootNode, "maxResults", true);
        try {
            int maxResult = Integer.parseInt(maxResultString);
            setMaxResultCount(maxResult);
        } catch (NumberFormatException nfe) {
            XMLUtil.throwXMLFormatError("<PassThroughQuery maxResults=... >");
        }
        readXMLSourceList(doc);
        rootNode = XMLUtil.getNode(doc, "QueryString", true);
        String queryString = XMLUtil.getValue(rootNode, false);
        setQueryString(queryString);
        rootNode = XMLUtil.getNode(doc, "QueryData", true);
        String customQueryData = XMLUtil.getValue(rootNode, false);
        // A null value is stored as "", the same default the string-only constructor leaves. The
        // query string gets no such normalisation.
        if (customQueryData == null)
            customQueryData = "";
        setCustomQueryData(customQueryData);
    }

    // Returns null if the copy cannot be created.
    @Override
    public DfPassThroughQuery copy() {
        DfPassThroughQuery query = null;
        // A DfException from the constructor is logged under SEARCH_INTERNAL_ERROR rather than
        // rethrown, which is why query starts as null.
        try {
            query = new DfPassThroughQuery(getMetadataMgr(), getQueryString(), getCustomQueryData(), getMaxResultCount());
        }
        catch (DfException e) {
            DfLogger.error(this, "SEARCH_INTERNAL_ERROR", null, e);
        }
        return query;
    }

    public String getQueryString() {
        return m_queryString;
    }

    public void setQueryString(String queryString) {
        m_queryString = queryString;
    }

    /**
     * Replaces both values in one call; neither argument is checked or normalised.
     */
    public void setQueryString(String queryString, String customQueryData) {
        m_queryString = queryString;
        m_customQueryData = customQueryData;
    }

    public String getCustomQueryData() {
        return m_customQueryData;
    }

    public void setCustomQueryData(String customQueryData) {
        m_customQueryData = customQueryData;
    }

    @Override
    public int getQueryDefinitionType() {
        return 2;
    }

    @Override
    public IQueryStructureExecutor getDocbaseQueryDescription(String sourceName, IDfSessionManager sessionManager) {
        // The session manager is not used here, and the custom data is not handed to the executor.
        IQueryStructureExecutor executor = new PassThroughQueryStructureExecutor(m_queryString, sourceName, getMetadataMgr());
        return executor;
    }

    @Override
    public List getQueryTerms() {
        return EMPTY_LIST;
    }

    @Override
    public EditableQuery getExternalQuery(long sessionId, int queryIndex) throws DfSearchException, DataException {
        // Every call throws, whatever the session id or index, so this query never yields an
        // external query.
        throw new DfQueryGenerationException("ECI_UNSUPPORTED_PASSTHROUGH_QUERY");
    }

    @Override
    public void generateXML(Document doc, Node parent) {
        // Children are written in the order source list, QueryString, QueryData, which matches
        // what the XML constructor reads. The element is attached to parent only once it is
        // complete.
        Element node = doc.createElement("PassThroughQuery");
        node.setAttribute("maxResults", Integer.toString(getMaxResultCount()));
        generateXMLSourceList(doc, node);
        generateXMLString(doc, node);
        generateXMLData(doc, node);
        parent.appendChild(node);
    }

    private void generateXMLString(Document doc, Element parent) {
        Element node = doc.createElement("QueryString");
        // DOM serialisation escapes characters such as < and & in text nodes, so raw query text
        // survives the round trip.
        Node textNode = doc.createTextNode(getQueryString());
        node.appendChild(textNode);
        parent.appendChild(node);
    }

    private void generateXMLData(Document doc, Element parent) {
        Element node = doc.createElement("QueryData");
        // If the custom data is "", this writes an empty QueryData element. On reading, the
        // constructor's null check turns it back into "".
        Node textNode = doc.createTextNode(getCustomQueryData());
        node.appendChild(textNode);
        parent.appendChild(node);
    }
}
