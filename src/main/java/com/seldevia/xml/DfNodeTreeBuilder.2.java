package com.seldevia.xml;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.impl.DfXMLUtils;
import com.seldevia.operations.impl.INodeRelationship;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.operations.inbound.impl.DfInboundOperationObject;
import com.seldevia.operations.internal.IOperationNodeFactory;
import com.seldevia.operations.internal.IOperationNodeTreeBuilder;
import com.seldevia.operations.nodes.impl.DfOperationNode;
import com.seldevia.operations.nodes.impl.IOperationNode;
import com.seldevia.xml.common.DfApplication;
import com.seldevia.xml.common.DfConfigOutputHandler;
import com.seldevia.xml.common.DfMapping;
import com.seldevia.xml.common.DfNodeMappingKey;
import com.seldevia.xml.common.DfRemoteModeFileMapping;
import com.seldevia.xml.common.IDfNodeTreeBuilder;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * <tt>DfNodeTreeBuilder</tt> builds a client side operation node tree for the XML target
 * object passed into this builder.
 */
public class DfNodeTreeBuilder extends DfConfigOutputHandler implements IDfNodeTreeBuilder
{
    //Instance fields
    /**
     * The node currently being built by this builder.
     */
    protected IDfOperationNode m_currentNode;
    /**
     * The operation in which this builder is operating.
     */
    protected IOperation m_operation;
    /**
     * The node tree builder of the operation's node populator context.
     */
    protected IOperationNodeTreeBuilder m_nodeTreeBuilder;
    /**
     * The node factory of the operation's node populator context.
     */
    protected IOperationNodeFactory m_nodeFactory;
    /**
     * The <tt>DfInboundOperationObject</tt> to which the node of this builder belongs.
     */
    protected DfInboundOperationObject m_operationObject;
    /**
     * The XML Authoring Application for the current operation object.
     */
    protected String m_xmlApplication;
    /**
     * The stack of writers; the top one is the current writer.
     */
    protected Stack m_writerStack;
    /**
     * The writer currently written to.
     */
    protected StringWriter m_currentWriter;
    /**
     * This is used to store the prolog section in the XML document. The prolog
     * consists of the XMl Specification Declaration and the Document Type Declaration.
     */
    protected StringWriter m_prolog;
    /**
     * The stack in which the builder pushes nodes as they are created and are part of
     * an entity.
     */
    protected Stack m_newEntityStack;
    /**
     * A stack of parent directory paths, used to track the full path for the parents
     * so the children can reference the files correctly.
     */
    protected Stack m_parentPathStack;
    /**
     * The nodes created by this builder.
     */
    protected Vector m_createdNodes;
    protected String m_target;
    protected String m_formatName;
    /**
     * The names of the entities.
     */
    protected Vector m_listOfEntityNames;
    protected String m_relationType;
    protected String m_relationName;
    protected IDfId m_childChronId;
    protected String m_bindingLabel;
    protected int m_orderNumber;
    protected IDfId m_parentId;
    protected boolean m_permanentLink;
    /**
     * This <code>boolean</code> should be only true when we have to build the edge between
     * a child node and its parent node.
     */
    protected boolean m_buildEdge;
    /**
     * A <code>boolean</code> indicating if an edge's XML relation has been added.
     */
    protected boolean m_compoundRelationNameAdded;
    /**
     * Whether the root document is dirty; decides whether compound children are
     * orphaned or the existing edges are marked as XML edges.
     */
    protected boolean m_isRootDocumentDirty;
    protected Vector m_nodesToDelete;
    /**
     * Returned by <code>documentIsNotDirtyAndIsVDEditable</code>.
     */
    public boolean m_needToWriteMarker;
    /**
     * The XML folder nodes table taken from the operation properties.
     */
    private Hashtable m_newFolderNodes;
    /**
     * The mapping between node mapping keys and operation nodes.
     */
    private DfMapping m_nodeMapping;
    /**
     * The name of the entity which is currently being processed.
     */
    protected String m_entityName;
    protected Stack m_readOnlyChunk;
    /**
     * A flag to indicate if we are running in remote mode
     */
    private boolean m_isModeRemote;
    /**
     * Provides access to link instruction files if running in remote mode
     */
    private DfRemoteModeFileMapping m_remoteModeFileMapping;
    /**
     * The list of chunks in the document.
     */
    protected Vector m_chunkList;
    /**
     * XML utilities, used e.g. to check whether a format is XML.
     */
    protected DfXMLUtils m_xmlUtils;
    /**
     * This hashtable contains a link between target objects in the DocBase
     * and their corresponding operation objects.
     *
     * @see #m_operationObject
     */
    protected Hashtable m_targetObjectOperationObject;
    /**
     * Session for this <code>DfNodeTreeBuilder</code>
     */
    private IDfSession m_session;
    /**
     * The XML configuration locator passed in when constructing this builder.
     */
    private String m_xmlConfigLocator;
    /**
     * The encoding passed in when constructing this builder.
     */
    private String m_originalEncoding;
    /**
     * Whether the file had a byte order mark.
     */
    private boolean m_hasBOM;
    /**
     * Flag to indicate whether to handle XML for 4.2 compatibility.
     */
    private boolean m_isCompatibleWith4_2Clients;
    /**
     * A map from boolean value formats to boolean values, read from the
     * application's boolean format given as <code>key=value;key=value</code>.
     */
    private Hashtable m_booleanMap;
    /**
     * A map between <cite>DfNodeMappingKey</cite> and <cite>HashMap</cite> Object
     * containing the repattributes and their values.
     */
    private HashMap m_nodeMappingKeyRepAttrs;
    /** The file path of the original File Path Node*/
    private String m_origNodeFilePath;

    /** Turns on or off encoding of reserved XML chars.
     * It is initialized in constructor from the application.
     **/
    private boolean m_encodeReservedXMLChars;

    /**
     * The app object for this node tree builder.
     */
    private DfApplication.App m_app;

    /**
     * The DOCTYPE declarations contained in the internal subset of
     * the XML DTD.
     */
    private Hashtable m_internalDoctypeDeclHash;

    /**
     * Construct a <tt>DfNodeTreeBuilder</tt> using the passed in <tt>IOperationNode</tt>,
     * which represents an XML Target object.
     *
     * @param node                 <tt>IOperationNode</tt>
     * @param encoding             <tt>String</tt>
     * @param configLocator        <tt>String</tt>
     * @param app                  <tt>DfApplication.App</tt>, must not be null
     * @exception DfException  Failed to build compound relations for the parent node.
     */
    public DfNodeTreeBuilder(IOperationNode node,
                             String encoding,
                             String configLocator,
                             DfApplication.App app)
            throws DfException {
        super(encoding);
        // These explicit defaults come before the app check, so each field has a known value even
        // if the constructor throws partway.
        m_target                        = null;
        m_formatName                    = null;
        m_listOfEntityNames             = null;
        m_relationType                  = null;
        m_relationName                  = null;
        m_childChronId                  = null;
        m_bindingLabel                  = null;
        m_orderNumber                   = 0;
        m_parentId                      = null;
        m_permanentLink                 = false;
        m_buildEdge                     = false;
        m_compoundRelationNameAdded     = false;
        // This starts as true, which selects orphaning of the root's compound children at the end
        // of the constructor.
        m_isRootDocumentDirty           = true;
        m_nodesToDelete                 = null;
        m_needToWriteMarker             = false;
        m_newFolderNodes                = null;
        m_nodeMapping                   = null;
        m_entityName                    = null;
        m_isModeRemote                  = false;
        m_remoteModeFileMapping         = null;
        m_xmlUtils                      = new DfXMLUtils();
        m_session                       = null;
        m_xmlConfigLocator              = null;
        m_originalEncoding              = null;
        m_hasBOM                        = false;
        m_isCompatibleWith4_2Clients     = true;
        // The boolean map starts small because the application format normally supplies one key
        // for true and one for false.
        m_booleanMap                    = new Hashtable(2); //by default we have two keys true=xxx && false=xxx
        m_nodeMappingKeyRepAttrs        = new HashMap(); // initial capacity defaults to 16
        m_origNodeFilePath              = null;
        m_encodeReservedXMLChars        = false;
        m_internalDoctypeDeclHash       = null;

        // The null check runs only after the field defaults are assigned, but before any
        // collection or operation lookup, so a null app fails before any node or writer state is
        // touched.
        if (null == app) {
            throw new IllegalArgumentException("null DfApplication.App app parameter");
        }

        m_writerStack = new Stack();
        m_newEntityStack = new Stack();
        m_createdNodes = new Vector();
        m_parentPathStack = new Stack();
        m_nodesToDelete = new Vector();
        m_nodeMapping = new DfMapping();
        m_readOnlyChunk = new Stack();

        m_app = app;
        m_encodeReservedXMLChars = m_app.isEncodeXMLChars();

        // The root node is registered under a freshly created default mapping key, so
        // getNodeMappingValue with an empty DfNodeMappingKey returns the root; keys for child
        // nodes must not collide with this one.
        m_nodeMapping.set(new DfNodeMappingKey(), node);
        m_currentNode = node;

        m_operation = (IOperation) node.getOperation();
        m_nodeTreeBuilder = (IOperationNodeTreeBuilder) m_operation.getNodePopulatorContext().getNodeTreeBuilder();
        m_nodeFactory = (IOperationNodeFactory) m_operation.getNodePopulatorContext().getNodeFactory();
        m_operationObject = (DfInboundOperationObject) node.getOperationObject();

        // The writer stack starts with exactly one writer, which is also the current writer; later
        // pushes and pops must keep m_currentWriter equal to the top of the stack.
        m_currentWriter = (StringWriter) m_writerStack.push(new StringWriter());
        m_prolog = new StringWriter();

        // The root is both the first created node and the bottom of the entity stack, so nodes
        // pushed for nested entities always have the root beneath them.
        m_createdNodes.addElement(m_currentNode); // store the roots created on the client
        m_newEntityStack.push(m_currentNode);
        m_session = m_operation.getSession();
        m_isCompatibleWith4_2Clients = m_operation.get4_2CompatibiltyMode(m_session);

        // These operation properties may be absent, in which case the fields stay null; code using
        // m_newFolderNodes or m_targetObjectOperationObject has to allow for that.
        m_newFolderNodes = (Hashtable) m_operation.getProperties().get("XMLFolderNodesTable");

        m_chunkList= new Vector();
        m_targetObjectOperationObject = (Hashtable) m_operation.getProperties().get("XMLOperationObjectsList");
        m_isModeRemote = m_operation.isEnabledRemoteMode();
        // The link instruction file mapping is fetched only in remote mode, so
        // m_remoteModeFileMapping is null whenever remote mode is off.
        if (m_isModeRemote) {
        	m_remoteModeFileMapping = (DfRemoteModeFileMapping) m_operation.getProperties().get("LinkInstructionsFileMapping");
        }

		// The root file's directory is the first entry on the parent path stack, so child files
		// can resolve paths relative to it.
		final String parentPath = node.getFile().getDirectory();
        m_parentPathStack.push(parentPath);

        m_xmlApplication = m_operationObject.getXMLApplicationName();
        // If no XML application is set, associate the default XML or HTML
        // application depending on whether the format is XML.
        if (m_xmlApplication.length() == 0) {
            m_xmlUtils.setSession(node.getSession());
            final String format = node.getFormat();
            // A null format falls back to the HTML default rather than the XML one.
            if ((format != null) && (m_xmlUtils.isXML(format))) {
                m_xmlApplication = "Default XML Application";
            }
            else {
                m_xmlApplication = "Default HTML Application";
            }
        }
        m_origNodeFilePath = node.getFilePath();
        String booleanFormat = null;
        // The app parameter was already checked for null at the top of the constructor, so this
        // debug branch is not reached and booleanFormat is always read from the application
        // pattern.
        if(null == app) {
            DfLogger.debug(this, "parameter DfApplication.App app is null", null, null);
        } else {
            booleanFormat = app.getAppPattern().getBooleanFormat();
        }
        if (booleanFormat != null) {
            String key = null;
            String value = null;
            // The boolean format is split as "key=value;key=value". Only the first '=' separates
            // key from value, so "true=a=b" maps "true" to "a=b". Tokens without '=' are skipped,
            // empty tokens between repeated ';' never appear, and a repeated key keeps its last
            // value.
            final StringTokenizer tokenizer = new StringTokenizer(booleanFormat, ";");
            while(tokenizer.hasMoreElements()) {
                final String format = tokenizer.nextToken();
                final int pos = format.indexOf("=");
                if (pos != -1) {
                    key = format.substring(0, pos);
                    value = format.substring(pos+1);
                    m_booleanMap.put(key, value);
                }
            }
        }
        m_xmlConfigLocator = configLocator;
        // The category is set after the default-application fallback, so the operation object
        // never receives an empty category.
        m_operationObject.setACategory(m_xmlApplication);
        m_hasBOM = m_operationObject.getEncodingInfo().had_bom;
        m_originalEncoding = encoding;
        m_listOfEntityNames = new Vector();

        // m_isRootDocumentDirty is set to true a few lines above and nothing in the constructor
        // changes it, so this branch always orphans the compound children; the markEdgesAsXML
        // branch runs only if a subclass or later code changes the initial value.
        if (m_isRootDocumentDirty)
        {
            // strip the compound children of the root node
            orphanCompoundChildNodes(node, m_nodeTreeBuilder);
        }
        else
        {
            // mark up all the edges before hand
            markEdgesAsXML(node);
        }
    }

    /**
     * Recursively marks the edges of the given node and all its descendants
     * to their parents as XML edges.
     * @param node the node whose subtree is marked
     * @throws DfException
     */
    private void markEdgesAsXML(IOperationNode node) throws DfException {
        // Children are marked before the node itself, so the whole subtree is done depth first. A
        // leaf only has its own parent edge marked.
        final IDfList childList = node.getChildren();
        IOperationNode tempNode = null;
        for (int i = 0, cnt = childList.getCount(); i < cnt; i++) {
            tempNode = (IOperationNode) childList.get(i);
            markEdgesAsXML(tempNode);
        }

        final INodeRelationship parentRelation = node.getParentNodeRelation();
        // The root of the tree has no parent relation, so only the edges below it are marked.
        if (parentRelation != null) {
            parentRelation.setIsXMLEdge(true);
        }
    }
    /**
     * Return the Vector of chunks in the document.
     *
     * @return chunklist The list of chunks.
     */
    public Vector getChunkList()
    {
        return m_chunkList;
    }

    /**
     * Indicates if the document is dirty or not.
     *
     * @return m_needToWriteMarker
     */
    public boolean documentIsNotDirtyAndIsVDEditable()
            throws Exception, DfException
    {
        // This only returns the flag; it is initialised to false and set elsewhere.
        return m_needToWriteMarker;
    }

    /**
     * @see com.seldevia.xml.common.IDfNodeTreeBuilder#getNodeMappingKey(com.seldevia.operations.IDfOperationNode)
     */
    public DfNodeMappingKey getNodeMappingKey(IDfOperationNode node) {
       // The lookup goes from node back to key. A node that is not in the mapping yields whatever
       // DfMapping returns for an unknown value.
       return (DfNodeMappingKey) m_nodeMapping.getKey(node);
    }

    /**
     * @see com.seldevia.xml.common.IDfNodeTreeBuilder#getNodeMappingValue(com.seldevia.xml.common.DfNodeMappingKey)
     */
    public IOperationNode getNodeMappingValue(DfNodeMappingKey nodeKey) {
        return (IOperationNode) m_nodeMapping.getValue(nodeKey);
    }

    /**
     * Recursively set the given children and their descendants to read-only,
     * unless the first child already is read-only.
     **/
    protected static void setChildrenToReadOnly(IDfList children) {
        try {
            // The first child serves as a sentinel: if it is already read-only, the whole list and
            // its subtrees are assumed to be done and are skipped. This stops repeated walks of
            // shared subtrees, but it relies on siblings always being marked together.
            if (children.getCount() > 0) {
                DfOperationNode tempNode = (DfOperationNode) children.get(0);
                if (tempNode.isReadOnly()) return;
            }
            // The count is re-read on every pass, so the list is expected not to change during the
            // walk.
            for (int index = 0; index < children.getCount(); index++) {
                DfOperationNode thisNode = (DfOperationNode) children.get(index);
                thisNode.setIsReadOnly(true);
                final IDfList tempList = thisNode.getChildren();
                // A node is marked before its children are visited, so in the recursive call the
                // child list's own first-child check does not see the parent. The else branch
                // marks a node that the loop has already marked.
                if (tempList.getCount() > 0) setChildrenToReadOnly(tempList);
                else thisNode.setIsReadOnly(true);
            }
        }
        catch (DfException dfe) { dfe.printStackTrace(); }
    }
}
