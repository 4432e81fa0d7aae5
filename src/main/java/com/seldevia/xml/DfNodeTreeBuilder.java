package com.seldevia.xml;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.IDfId;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.impl.DfXMLUtils;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.operations.inbound.impl.DfInboundOperationObject;
import com.seldevia.operations.internal.IOperationNodeFactory;
import com.seldevia.operations.internal.IOperationNodeTreeBuilder;
import com.seldevia.xml.common.DfApplication;
import com.seldevia.xml.common.DfConfigOutputHandler;
import com.seldevia.xml.common.DfMapping;
import com.seldevia.xml.common.DfRemoteModeFileMapping;
import com.seldevia.xml.common.IDfNodeTreeBuilder;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Stack;
import java.util.Vector;

// Builds operation node trees from XML content.
public class DfNodeTreeBuilder extends DfConfigOutputHandler implements IDfNodeTreeBuilder {
    protected IDfOperationNode m_currentNode; // node being constructed
    protected IOperation m_operation; // current operation
    protected IOperationNodeTreeBuilder m_nodeTreeBuilder;
    protected IOperationNodeFactory m_nodeFactory; // factory for creating nodes
    protected DfInboundOperationObject m_operationObject;
    protected String m_xmlApplication; // XML application to use
    /**
     * Each entry is a writer, and m_currentWriter must always be the top one, so every push or pop
     * must also reassign m_currentWriter or output goes to the wrong buffer.
     */
    protected Stack m_writerStack;
    protected StringWriter m_currentWriter; // resides on the top of the writers' stack during node construction
    protected StringWriter m_prolog;
    protected Stack m_newEntityStack;
    protected Stack m_parentPathStack; // contains full parent paths of a node.
    protected Vector m_createdNodes;
    protected String m_target; // target of the node being constructed
    protected String m_formatName; // format name of the content
    protected Vector m_listOfEntityNames;
    protected String m_relationType;
    protected String m_relationName;
    protected IDfId m_childChronId; // chron id of the current child object
    protected String m_bindingLabel;
    protected int m_orderNumber;
    protected IDfId m_parentId; // parent chron id
    protected boolean m_permanentLink; // flag this is the instance to use as
    // the permanent link during
    // linking
    protected boolean m_buildEdge;
    protected boolean m_compoundRelationNameAdded;
    protected boolean m_isRootDocumentDirty; // flag will be true if the root
    // document was changed
    protected Vector m_nodesToDelete; // contains ids of existing nodes that should be deleted
    /**
     * Public and mutable, so any caller can set or clear this marker flag.
     */
    public boolean m_needToWriteMarker;
    /**
     * Static, so one counter is shared by every builder in the JVM and edge ids keep counting
     * across builders rather than restarting per instance.
     */
    protected static long m_nextEdgeId; // next edge id

    private static final String s_formatString = "0000000000000000";

    /**
     * Hashtable rejects null keys and values, so a null folder key or node cannot be stored here.
     */
    private Hashtable m_newFolderNodes; // contains all created folder nodes
    private DfMapping m_nodeMapping;
    protected String m_entityName; // entity name of the node being created
    protected Stack m_readOnlyChunk;
    private boolean m_isModeRemote;
    private DfRemoteModeFileMapping m_remoteModeFileMapping;
    protected Vector m_chunkList;
    protected DfXMLUtils m_xmlUtils;
    /**
     * Hashtable, so neither a target nor its operation object may be null.
     */
    protected Hashtable m_targetObjectOperationObject;
    /**
     * Each named XML entity below is paired with its numeric character reference for the same
     * character, e.g. &amp; and &#38; both denote the ampersand.
     */
    private static final String s_amp = "&amp;";
    private static final String s_ampCharRef = "&#38;";
    private static final String s_gt = "&gt;";
    private static final String s_gtCharRef = "&#62;";
    private static final String s_lt = "&lt;";
    private static final String s_ltCharRef = "&#60;";
    private static final String s_apos = "&apos;";
    private static final String s_aposCharRef = "&#39;";
    private static final String s_quot = "&quot;";
    private static final String s_quotCharRef = "&#34;";
    /**
     * These are the raw characters the entity pairs above stand for.
     */
    private static final String s_ampChar = "&";
    private static final String s_gtChar = ">";
    private static final String s_ltChar = "<";
    private static final String s_aposChar = "'";
    private static final String s_quotchar = "\"";
    /**
     * Path prefixes: root separator, current-directory relative and parent-directory relative.
     */
    private static final String SLASH = "/";
    private static final String DOT_SLASH = "./";
    private static final String DOT_DOT_SLASH = "../";
    private IDfSession m_session;
    private String m_xmlConfigLocator;
    private String m_originalEncoding;
    private boolean m_hasBOM;
    private boolean m_isCompatibleWith4_2Clients;
    private Hashtable m_booleanMap;
    /**
     * Unlike the Hashtable fields, this HashMap accepts a null key and null values.
     */
    private HashMap m_nodeMappingKeyRepAttrs;
    private String m_origNodeFilePath;
    private boolean m_encodeReservedXMLChars;
    private DfApplication.App m_app;
    private Hashtable m_internalDoctypeDeclHash;
}
