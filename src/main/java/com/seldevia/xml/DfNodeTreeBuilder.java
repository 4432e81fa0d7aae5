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
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfList;
import com.seldevia.operations.impl.INodeRelationship;
import com.seldevia.operations.nodes.impl.DfOperationNode;
import com.seldevia.operations.nodes.impl.IOperationNode;
import com.seldevia.xml.common.DfNodeMappingKey;
import java.util.StringTokenizer;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.operations.common.DfDRL;
import com.seldevia.operations.contentpackage.IDfClientServerFile;
import com.seldevia.operations.contentpackage.IDfServerFile;
import com.seldevia.operations.impl.DfOpConstants;
import com.seldevia.operations.nodes.inbound.impl.DfInboundOperationNode;
import com.seldevia.registry.DfRegistryUtils;
import com.seldevia.registry.IDfClientRegistryInternal;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Enumeration;
import com.seldevia.operations.common.DfBase64Decoder;
import com.seldevia.operations.common.DfBase64FormatException;
import com.seldevia.operations.contentpackage.impl.DfClientServerFile;
import com.seldevia.operations.contentpackage.impl.DfServerFile;
import com.seldevia.operations.impl.DfFile;
import com.seldevia.xml.common.DfChunkingAction;
import com.seldevia.xml.common.DfXMLConfigHandlerBase;
import java.io.File;
import com.seldevia.fc.client.IDfFolder;
import com.seldevia.fc.common.DfConstants;
import com.seldevia.fc.common.DfId;
import com.seldevia.operations.impl.DfOpUtils;
import com.seldevia.operations.impl.DfOperationObject;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfBasicAttributes;
import com.seldevia.operations.common.DfResources;
import com.seldevia.operations.impl.DfOperationError;
import com.seldevia.xml.common.DfContextStack;
import com.seldevia.xml.common.DfLocationInfo;
import com.seldevia.xml.common.DfSetMetadata;
import com.seldevia.fc.common.IDfProperties;
import com.seldevia.operations.contentpackage.IDfInboundRemoteServerFile;
import com.seldevia.fc.client.IDfType;
import com.seldevia.fc.common.DfValue;
import com.seldevia.fc.common.IDfValue;
import com.seldevia.operations.impl.DfNodeRelationship;
import com.seldevia.fc.common.DfTime;
import com.seldevia.fc.common.IDfTime;
import java.text.SimpleDateFormat;
import java.util.TimeZone;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import com.seldevia.operations.contentpackage.IDfClientFile;
import com.seldevia.operations.contentpackage.IDfInboundServerFile;
import com.seldevia.operations.contentpackage.impl.DfContentPackageFactory;
import com.seldevia.operations.inbound.impl.IInboundOperation;
import com.seldevia.registry.IDfViewedObject;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import com.seldevia.operations.IDfFile;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.Set;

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
        m_nodeTreeBuilder = m_operation.getNodePopulatorContext().getNodeTreeBuilder();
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

	protected static void orphanCompoundChildNodes(IDfOperationNode n, IOperationNodeTreeBuilder nodeTreeBuilder)
			throws DfException
	{
		IDfList nodesToOrphan = new DfList();
		IDfList childList = n.getChildren();
		int childCount = childList.getCount();

		if (n.isRoot())
		{
			IOperation op = (IOperation) n.getOperation();
			String opName = op.getName();

			// Only a root node of a Checkin operation first has its children set read-only.
			if ((opName.equalsIgnoreCase("Checkin"))) {
				setChildrenToReadOnly(childList);
			}

		}

		for (int i = 0; i < childCount; i++) {
			DfOperationNode child = ((DfOperationNode) childList.get(i));
			INodeRelationship edge = child.getParentNodeRelation();
			String edgedesc = edge.getDescription();
			String edgelinktype = edge.getLinkType();

			// if it is from an exported XML file do not convert
			if (!(edge.isXMLEdge())) {

				if (DfDocbaseConstants.DMR_CONTAINMENT.equals(edge.getType())) {

					if (edgedesc != null && edgedesc.length() > 0) {
						// check if the link type is a child, NDATA child or entity link
						if (DfOpConstants.CHILD_LINK.equals(edgelinktype) ||
								DfOpConstants.NDATA_CHILD_LINK.equals(edgelinktype) ||
								DfOpConstants.ENTITY.equals(edgelinktype) ||
								DfOpConstants.INLINE_ENTITY.equals(edgelinktype)) {

							nodesToOrphan.append(child);
						}
					}
				}
			}
		}

		int toOrphanCount = nodesToOrphan.getCount();
		IDfOperationNode o = null;

		// Children are collected first and removed afterwards so the child list is not changed
		// while it is being walked.
		for (int i = 0; i < toOrphanCount; i++) {
			o = (IDfOperationNode) nodesToOrphan.get(i);
			((DfOperationNode) n).removeChild((DfOperationNode) o);
			// The parent property is removed so the detached node stands alone as a new root.
			o.getProperties().remove("ParentOperationNode");
			nodeTreeBuilder.addRootNode((DfOperationNode) o);
		}
	}

	public void startProlog() {
		m_currentWriter = (StringWriter) m_writerStack.push(m_prolog);
	}

	public void endProlog() {
		// The prolog writer must be on top of the writer stack here, as pushed by startProlog.
		m_prolog = (StringWriter) m_writerStack.pop();
		m_prolog.flush();

		try
		{
			m_prolog.close();
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}

		m_currentWriter = (StringWriter) m_writerStack.peek(); //restore writer
		// Prolog text is copied to every node created so far, then the queued stub nodes are
		// removed.
		AddPrologToNodes();
	}

	public void AddPrologToNodes()
	{
		if (m_prolog != null)
		{
			Enumeration nodeEnum = m_createdNodes.elements();
			IDfOperationNode currentNode = null;
			String prologStr = m_prolog.toString();

			while (nodeEnum.hasMoreElements())
			{
				currentNode = (IDfOperationNode) nodeEnum.nextElement();
				((DfInboundOperationObject) ((DfOperationNode) currentNode).getOperationObject()).setXMLProlog(prologStr);
			}
		}

		// Remove the stub nodes collected for deletion
		int count = m_nodesToDelete.size();

		for (int i = 0; i < count; i++)
		{
			IDfOperationNode operationNode = (IDfOperationNode) m_nodesToDelete.elementAt(i);
			try {
				// A stub that fails to be removed is skipped, so the remaining stubs are still
				// processed.
				m_operation.removeNode(operationNode);
			} catch (DfException dfe) {
			}
		}
		m_nodesToDelete.removeAllElements();

		//	To save space.
		if (m_nodesToDelete.capacity() > 10) {
			m_nodesToDelete = new Vector<IDfOperationNode>();
		}

	}

	public void startChunk(String chunkPath) throws Exception,
	DfException,
	IOException
	{

		DfInboundOperationNode childNode = (DfInboundOperationNode) createNode(chunkPath, true, true);
		m_newEntityStack.push(childNode);
		// add Read Only
		if (!m_readOnlyChunk.empty()) {
			String state = (String) m_readOnlyChunk.peek();	// does not need to be popped.

			if (state != null && state.equalsIgnoreCase("Read-only")) {
				checkAndAssignReadOnlyProperty(childNode, m_currentNode);	//pass current node.
				m_readOnlyChunk.push(state);
			}
		}

		//Set the same node format for the current node to its current/newly created children.
		if (((DfOperationNode) m_currentNode).getFormat() != null)
		{
			childNode.setFormat(((DfOperationNode) m_currentNode).getFormat());
		}
		else
		{
			// With no format on the parent node, a new chunk defaults to "xml".
			childNode.setFormat("xml");
		}

		m_currentNode = childNode;

	}

	public DfNodeMappingKey endChunk() throws IOException {
		DfNodeMappingKey returnKey = null;
		if (!m_readOnlyChunk.empty()) {
			m_readOnlyChunk.pop();
		}

		DfInboundOperationObject inObject = (DfInboundOperationObject) (((DfOperationNode)m_currentNode).getOperationObject());

		if (inObject.shouldMakeObjectForChunk()) {
			StringWriter treeWriter = (StringWriter) m_writerStack.pop();
			treeWriter.flush();

			String chunkContents = treeWriter.toString();

			treeWriter.close();

			// The last "</" in the chunk text is taken as the closing tag of its root element;
			// e.g. "<a><b/></a>" gives "a>" after the slash, then "a" once the final ">" is cut.
			int rootOpenTagPosition = chunkContents.lastIndexOf("</");

			if (rootOpenTagPosition != -1)
			{
				String rootElement = chunkContents.substring(rootOpenTagPosition + 2);
				int endBracketPos = rootElement.lastIndexOf(">");
				if (endBracketPos != -1)
				{
					rootElement = rootElement.substring(0, endBracketPos);
				}
				inObject.setRootElementOfChunk(rootElement);
			}

			try
			{
				// Content is set only when the node does not carry the DontSetContent property;
				// otherwise the chunk text is dropped after its root element is recorded.
				if (!(m_currentNode.getProperties().getBoolean("DontSetContent")))
				{
					ByteArrayOutputStream baos = new ByteArrayOutputStream(chunkContents.length());
					// The chunk is re-encoded with the handler's Java encoding, so the stored
					// bytes follow that encoding and not the platform default.
					OutputStreamWriter out = new OutputStreamWriter(baos, getJavaEncoding());
					out.write(chunkContents);
					out.flush();
					out.close();
					baos.close();
					((DfInboundOperationNode) m_currentNode).setContent(baos);
				}
			}
			catch (DfException ex) // not expected
			{
				// do nothing
			}
		} // should make object for chunk

		IDfOperationNode returnNode = null;
		// The entity stack holds the chunk nodes being built; popping returns the finished chunk,
		// and peeking makes its enclosing chunk current again. When the stack empties, the popped
		// node stays current.
		if (!m_newEntityStack.empty())
		{
			m_currentNode = (IDfOperationNode) m_newEntityStack.pop();
			returnNode = m_currentNode;

			if (!m_newEntityStack.empty())
			{
				m_currentNode = (IDfOperationNode) m_newEntityStack.peek();
			}
		}

		m_currentWriter = (StringWriter) m_writerStack.peek(); //restore writer
		// While the root document is not dirty, the finished chunk is promoted to a root node and
		// queued so that AddPrologToNodes later removes it from the operation as a stub.
		if (!m_isRootDocumentDirty)
		{
			m_nodesToDelete.addElement(returnNode);

			try
			{
				m_nodeTreeBuilder.addRootNode((DfOperationNode)returnNode);
			}
			catch (DfException ex)
			{
			}

		}

		// returnNode stays null only when no chunk was open, and then no mapping key is returned.
		if (null != returnNode) {
			returnKey = getNodeMappingKey(returnNode);
		}


		return returnKey;
	}

	public String getObjectIdFromChunk(String link) throws Exception, DfException {
		String id = null;

		// A plain object id is returned as it is. Otherwise a valid DRL is tried first, then the
		// link is resolved as a file path relative to the parent path stack and looked up in the
		// client registry. The result is null when neither path finds an object.
		if (!DfUtil.isObjectId(link))
		{
			if (isDRL(link))
			{
				DfDRL drl = null;

				try
				{
					drl = new DfDRL(link);
				}
				catch (DfException e)
				{
				}

				if (drl != null && drl.isDRLValid())
				{
					IDfId tempId = DfXMLUtils.getObjectIdFromDRL(m_session,
							drl.toString());

					if (tempId != null && !tempId.isNull())
					{
						id = tempId.toString();
						return id;
					}
				}

			}

			IDfClientServerFile chunkFile = resolveReferenceFilePath(link,
					m_operation, m_origNodeFilePath, m_parentPathStack);
			IDfServerFile sf = (chunkFile != null) ? chunkFile.getServerFile() : null;

			if (sf != null && sf.exists())
			{
				IDfId objId = null;
				IDfClientRegistryInternal registry = m_operation
						.getClientRegistry();
				objId = DfRegistryUtils.getObjectIdFromFilePath(registry,
						sf.getFullPath());

				if (objId != null && !objId.isNull())
					id = objId.toString();
			}

		}
		else
		{
			id = link;
		}
		return id;
	}

	public boolean isLinkInDCTM(String link) throws Exception, DfException
	{
		return isChunkInDCTM(null, link);
	}

    /**
     * Returns true if the chunk id is an object id, a valid DRL, a file mapped to an object id in
     * the client registry, or an entity name already listed.
     */
    public boolean isChunkInDCTM(String entityName, String chunkId) throws Exception, DfException {
        if (DfUtil.isObjectId(chunkId)) {
            return true;
        }
        if (isDRL(chunkId)) {
            DfDRL drl;
            try {
                drl = new DfDRL(chunkId);
            } catch (DfException e) {
                // A DRL that cannot be parsed is treated as not in the repository instead of
                // failing, so the check moves on to the file lookups.
                drl = null;
            }
            if (drl != null && drl.isDRLValid()) {
                return true;
            }
        }

        // a file that is registered in the client registry is already in the repository
        IDfClientServerFile csFile = resolveReferenceFilePath(chunkId, m_operation, m_origNodeFilePath, m_parentPathStack);
        IDfServerFile serverFile = csFile != null ? csFile.getServerFile() : null;
        if (serverFile != null && serverFile.exists()) {
            IDfClientRegistryInternal clientReg = m_operation.getClientRegistry();
            IDfId objId = DfRegistryUtils.getObjectIdFromFilePath(clientReg, serverFile.getFullPath());
            if (objId != null && !objId.isNull()) {
                return true;
            }
        }

        // The last check reports whether this entity name was already seen as a chunk that is not
        // in the repository, so a repeated entity is treated as in the repository.
        return entityName != null && m_listOfEntityNames.contains(entityName);
    }

    protected static IDfClientServerFile resolveReferenceFilePath(String filepathUrl, IOperation operation, String orig_filepath_url, Stack parentStack) throws DfException {
        try {
            String name = DfXMLConfigHandlerBase.getFilePathFromURL(removeAnchorTag(filepathUrl));
            IDfClientServerFile retval = createClientServerFile(operation.getFilePathResolver()
                    .resolvePathToFile(orig_filepath_url, name));
            if (retval == null) {
                // fall back to a path relative to the current parent directory
                return createClientServerFile(new File((String) parentStack.peek(), name).getCanonicalPath());
            }
            return retval;
        } catch (IOException e) {
            DfException exception = new DfException();
            exception.setMessage(e.getMessage());
            throw exception;
        }
    }

    protected static IDfClientServerFile createClientServerFile(IDfServerFile serverFile) {
        if (serverFile == null) {
            return null;
        }
        IDfClientServerFile csFile = new DfClientServerFile();
        csFile.setServerFile(serverFile);
        return csFile;
    }

    /**
     * Returns null when the path cannot be wrapped as a server file, so callers must check for
     * null.
     */
    protected static IDfClientServerFile createClientServerFile(String serverFilePath) {
        IDfClientServerFile csFile = new DfClientServerFile();
        IDfServerFile serverFile = null;
        try {
            serverFile = new DfServerFile(new DfFile(serverFilePath));
        } catch (DfException e) {
            return null;
        }
        serverFile.setFullPath(serverFilePath);
        csFile.setServerFile(serverFile);
        return csFile;
    }

    /**
     * Cuts the string at the first "#", so "a/b.xml#sec" gives "a/b.xml"; a string without "#" is
     * returned as it is.
     */
    protected static String removeAnchorTag(String str) {
        int anchorTagPos = str.indexOf("#");
        if (anchorTagPos > -1) {
            str = str.substring(0, anchorTagPos);
        }
        return str;
    }

    /**
     * Starts collecting base64 encoded data on a new writer pushed onto the
     * writer stack.
     * @param node the target from which the node holding the decoded data
     * is later created
     * @param formatName the name format of the base64 encoded data. Can
     * be null.
     */
    public void startBase64Data(String node, String formatName) {
        StringWriter base64 = new StringWriter();
        // The new writer becomes the current writer, so text is collected for the base64 element
        // until endBase64Data pops it.
        m_currentWriter = (StringWriter) m_writerStack.push(base64);
        m_target = node;
        m_formatName = formatName;
    }

    /**
     * Returns a node mapping key entry for this base64 node
     * @return <code>DfNodeMappingKey</code> object describing the
     * key and value mapping of this base64 node
     */
    public DfNodeMappingKey endBase64Data() throws Exception, IOException, DfBase64FormatException, DfException {
        // grab the base64 data string
        StringWriter base64 = (StringWriter) m_writerStack.pop();
        base64.flush();

        // set the current writer to the next top of the stack
        m_currentWriter = (StringWriter) m_writerStack.peek();

        String tagData = base64.toString();
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        DfBase64Decoder decoder = new DfBase64Decoder(tagData);
        output = decoder.processStream();

        // The binary node is created from the target saved by the most recent startBase64Data;
        // nested base64 elements would overwrite it.
        IDfOperationNode binaryNode = createNode(m_target, false, true);
        checkAndAssignReadOnlyProperty((DfOperationNode) binaryNode, m_currentNode);

        // An empty format name is treated like null, and the node keeps its default format.
        if ((m_formatName != null) && (m_formatName.length() > 0)) {
            ((DfOperationNode) binaryNode).setFormat(m_formatName);
        }

        base64.close();

        ((DfInboundOperationNode) binaryNode).setContent(output);

        return getNodeMappingKey(binaryNode);
    }

    /**
     * Creates the node for an entity chunk, makes it the current node and pushes it, and returns
     * whether the chunk is already in the repository.
     */
    public boolean startEntityChunk(String entityName , String nodePath , boolean isVDEditable , String status , boolean makeNodeObject) throws Exception, DfException, IOException {
        // In remote mode a non-DRL path is replaced by the local file path, but only when one is
        // found.
        if (m_operation.isEnabledRemoteMode() && !isDRL(nodePath)) {
            String curFilePath = getFilePathForRemoteMode(nodePath);
            if (curFilePath != null && curFilePath.length() != 0) {
                nodePath = curFilePath;
            }
        }
        boolean isInDCTM = isChunkInDCTM(entityName, nodePath);
        if (!isInDCTM) {
            // Remembering the name makes later chunks of the same entity count as in the
            // repository in isChunkInDCTM.
            m_listOfEntityNames.addElement(entityName);
        }
        DfInboundOperationNode inboundNode = (DfInboundOperationNode) createNode(nodePath, true, makeNodeObject);

        DfInboundOperationObject di = (DfInboundOperationObject) inboundNode.getOperationObject();
        // The processing instruction is written only when output does not need to be read by 4.2
        // clients.
        if (!m_isCompatibleWith4_2Clients) {
            write(DfChunkingAction.generateDCTMprocessingInstruction(m_originalEncoding, m_hasBOM, m_xmlConfigLocator));
        }
        // set status info
        if (isInDCTM) {
            // Checkout status is handled only for chunks already in the repository.
            handleStatusForCheckout(status, di, inboundNode, true, nodePath);
        }

        di.setIsVDEditable(isVDEditable);

        if (!isVDEditable)
            inboundNode.getOperationObject().setCompoundArchitecture("XML 1.0/XDM 4.1");
        else
            inboundNode.getOperationObject().setCompoundArchitecture("XML 1.0/XDM 4.1E");

        // set format
        if (((DfOperationNode) m_currentNode).getFormat() != null)
            inboundNode.setFormat(((DfOperationNode) m_currentNode).getFormat());
        else
            inboundNode.setFormat("xml");

        // set the current node with the new entity node
        m_currentNode = inboundNode;

        // push
        m_newEntityStack.push(m_currentNode);
        return isInDCTM;
    }

    /**
     * Returns an existing root node instead of a new one when the child is a read-only DRL object
     * already among the operation's roots, so one object never gets two nodes; chunks always get a
     * new node.
     */
    protected IOperationNode createNodeHelper( DfOperationObject childOperationObject, boolean isChunk )
            throws DfException, IOException
    {
        DfOperationObject parentOpObj = ( ( IOperationNode )m_currentNode ).getOperationObject();

        // A child whose object equals the current node's object means the node refers to itself,
        // so its step flag is cleared.
        if( childOperationObject.equals( parentOpObj ) )
        {
            m_currentNode.getProperties().putBoolean( "NodeHasDoneStep", false );
        }

        IOperationNode childNode = null;
        if( childOperationObject.isDRL() && childOperationObject.isReadOnly() )
        {
            IDfList rootsList = m_operation.getRootNodes();
            int nodeCount = rootsList.getCount();
            for( int n = 0; n < nodeCount; n++ )
            {
                DfOperationNode opNode = ( DfOperationNode )rootsList.get( n );
                DfOperationObject opObj = opNode.getOperationObject();
                // Reference equality is intended: root nodes and the child must share the same
                // object instance, not just an equal one.
                if( childOperationObject == opObj && parentOpObj != childOperationObject && isChunk == false )
                {
                    // A reused root node gets a mapping key only the first time, so repeated
                    // references keep their first key.
                    if( getNodeMappingKey( opNode ) == null )
                    {
                        m_nodeMapping.set( new DfNodeMappingKey(), opNode );
                    }
                    return ( opNode );
                }
            }
        }

        // The cast below assumes every object passed here is an inbound operation object.
        childNode = m_nodeFactory.newOperationNode( null, null, childOperationObject );
        if( ( ( DfInboundOperationObject )childOperationObject ).isDRL() )
        {
            String anchor = ( ( DfInboundOperationObject )childOperationObject ).getAnchorInDRL();
            if( anchor != null )
            {
                ( ( DfInboundOperationNode )childNode ).setAnchor( anchor );
            }
        }

        m_nodeMapping.set( new DfNodeMappingKey(), childNode );
        return ( childNode );
    }

    /**
     * Always passes false for isChunk to the helper, so a file target can reuse a read-only DRL
     * root node even when isChunk is true.
     */
    protected IDfOperationNode createNode( IDfClientServerFile targetFile, boolean isChunk )
            throws DfException, IOException
    {
        DfOperationObject childOperationObject = createOperationObject( m_currentNode, targetFile );
        IOperationNode childNode = createNodeHelper( childOperationObject, false );

        DfNodeMappingKey key = getNodeMappingKey( childNode );
        // A node with no mapping key is returned as is, without the object id, naming or read-only
        // updates below.
        if( key == null )
        {
            return ( childNode );
        }

        IDfId objectId = childOperationObject.getObjectId();
        // Only a real repository id is stored on the key; new objects carry an id that fails this
        // check and get a remote-mode name instead.
        boolean validId = DfUtil.isObjectId( objectId.toString() );
        if( validId )
        {
            key.setObjectId( objectId.toString() );
        }

        // Special handling for Remote Mode processing
        if( !validId && m_isModeRemote && m_remoteModeFileMapping != null && targetFile.getServerFile() != null )
        {
            // A failed lookup of the original path is ignored, so the node keeps its default name.
            try
            {
                String origFilePath = null;

                // Change the object name to the name of the file from which the object was created.
                origFilePath = m_remoteModeFileMapping.getOriginalFilePath( targetFile.getServerFile()
                                                                                   .getFullPath() );
                if( origFilePath != null )
                {
                    childNode.setNewObjectName( DfOpUtils.getDefaultObjectName( new DfFile( origFilePath ),
                                                                                childNode ) );
                }

            }
            catch( DfException ignored )
            {
            }
        }

        // The client file name takes priority when both files exist, because it is set on the
        // object after any remote-mode name set on the node.
        if( targetFile.getClientFile() != null && targetFile.getServerFile() != null )
        {
            String objName = DfOpUtils.getDefaultObjectName( targetFile.getClientFile(), childNode );
            ( ( DfInboundOperationObject )childOperationObject ).setNewObjectName( objName );
        }
        // The node's read-only flag is always set from the object, overwriting any earlier value
        // on a reused node.
        if( childOperationObject.isReadOnly() )
        {
            childNode.setIsReadOnly( true );
        }
        else
        {
            childNode.setIsReadOnly( false );
        }

        return ( childNode );
    }

    /**
     * Unlike the file variant, passes isChunk through, so chunks always get a new node rather than
     * reusing a root.
     */
    protected IDfOperationNode createNode( String target, boolean isChunk, boolean makeObject )
            throws DfException, IOException
    {
        DfOperationObject childOperationObject = createOperationObject( m_currentNode, target );
        IOperationNode childNode = createNodeHelper( childOperationObject, isChunk );

        DfNodeMappingKey key;
        IDfId objectId = childOperationObject.getObjectId();
        boolean validId = DfUtil.isObjectId( objectId.toString() );
        if( validId )
        {
            // Assumes the node already has a mapping key whenever the object id is valid;
            // createNodeHelper sets one on every path it returns from.
            key = getNodeMappingKey( childNode );
            key.setObjectId( objectId.toString() );
        }

        // Special handling for Remote Mode processing
        if( !validId && m_isModeRemote && m_remoteModeFileMapping != null )
        {
            try
            {
                String origFilePath = null;

                // Change the object name to the name of the file from which the object was created.
                origFilePath = m_remoteModeFileMapping.getOriginalFilePath( target );
                if( origFilePath != null )
                {
                    childNode.setNewObjectName( DfOpUtils.getDefaultObjectName( new DfFile( origFilePath ),
                                                                                childNode ) );
                }

            }
            catch( DfException ignored )
            {
            }
        }

        // A chunk that becomes its own object starts a new writer, so its text is collected apart
        // from the parent's; the old writer is flushed first and stays on the stack below the new
        // one.
        if( isChunk )
        {
            if( makeObject )
            {
                m_currentWriter.flush();
                StringWriter nextWriter = new StringWriter();
                m_currentWriter = ( StringWriter )m_writerStack.push( nextWriter );
            }
            ( ( DfInboundOperationObject )childOperationObject ).setShouldMakeObjectForChunk( makeObject );
            // Every chunk node is recorded and tagged with the XML application, whether or not it
            // makes an object.
            m_createdNodes.addElement( childNode );
            childNode.getOperationObject().setACategory( m_xmlApplication );
        }
        if( childOperationObject.isReadOnly() )
        {
            childNode.setIsReadOnly( true );
        }
        else
        {
            childNode.setIsReadOnly( false );
        }

        return ( childNode );
    }

    /**
     * Resolves the folder by id or by path and reuses the factory's object for that id; otherwise
     * makes and registers a new one, which for an unknown path is built from a null folder.
     */
    protected DfOperationObject getFolderOperationObject( String docbaseFolder )
            throws DfException, IOException
    {
        IDfId docbaseFolderId = null;
        IDfSession session = ( ( DfOperationNode )m_currentNode ).getSession();
        DfOperationObject retval = null;
        IDfFolder folderObject = null;

        if( DfUtil.isObjectId( docbaseFolder ) )
        {
            docbaseFolderId = new DfId( docbaseFolder );
            folderObject = ( IDfFolder )session.getObject( docbaseFolderId );
        }
        else
        {
            folderObject = session.getFolderByPath( docbaseFolder );
            if( folderObject != null )
            {
                docbaseFolderId = folderObject.getObjectId();
            }
        }

        if( docbaseFolderId != null )
        {
            retval = m_nodeFactory.getOperationObjectById( docbaseFolderId );
        }

        if( retval == null )
        {
            retval = m_nodeFactory.newOperationObject( folderObject );
            m_nodeFactory.addOperationObject( retval );
        }

        return ( retval );
    }

    /**
     * Returns null for an empty path. An existing folder becomes a root node by itself. Otherwise
     * the missing part of the path is built as a chain of new folder nodes, and the deepest one is
     * returned.
     */
    protected IOperationNode createFolderNode( String typeForNewObject, String docbaseFolder )
            throws DfException, IOException
    {

        IOperationNode folderNode = null;
        IOperation operation = m_operation;
        IDfId docbaseFolderId = null;
        IDfSession session = ( ( DfOperationNode )m_currentNode ).getSession();

        if( docbaseFolder == null || docbaseFolder.length() == 0 )
        {
            return folderNode;
        }

        if( DfUtil.isObjectId( docbaseFolder ) )
        {
            docbaseFolderId = new DfId( docbaseFolder );
        }
        else
        {
            IDfFolder folderObject = session.getFolderByPath( docbaseFolder );
            if( folderObject != null )
            {
                docbaseFolderId = folderObject.getObjectId();
            }
        }

        if( docbaseFolderId != null )
        {
            DfOperationObject opObj = getFolderOperationObject( docbaseFolder );
            folderNode = m_nodeFactory.newOperationNode( null, null, opObj );
            folderNode.setIsFileDirectory( true );
            operation.addRootNode( folderNode );
        }
        else
        {
            // Need to parse the path and see how many new nodes should be created.
            Vector pathsToBeCreated = new Vector();
            Vector folderNames = new Vector();
            int numberOfSlashes = 0;
            String token;
            StringBuffer folderPath = new StringBuffer();
            StringBuffer parentFolder = new StringBuffer();
            String previousToken = DfConstants.EMPTY_STRING;
            String queryStr;

            // Delimiters are returned as tokens so slashes can be counted; one slash means the
            // current name is a cabinet, more mean a folder below it.
            for( StringTokenizer st = new StringTokenizer( docbaseFolder, "/", true ); st.hasMoreElements(); )
            {
                token = st.nextToken();

                if( token.equals( "/" ) )
                {
                    numberOfSlashes++;
                    // For "/a/b/c", parentFolder grows to "a", then "a/b"; it is built here but
                    // never read.
                    if( numberOfSlashes > 1 )
                    {
                        parentFolder.append( token );
                    }
                    parentFolder.append( previousToken );
                    folderPath.append( token );
                    continue;
                }
                else
                {
                    previousToken = token;
                    folderPath.append( token );
                    String folderPathStr = new String( folderPath );

                    if( numberOfSlashes == 1 )
                    {
                        // folder is a cabinet
                        queryStr = "dm_cabinet where any r_folder_path='" + DfUtil.escapeQuotedString( folderPathStr )
                                   + "'";
                        IDfId folderId = session.getIdByQualification( queryStr );
                        // An existing folder becomes the parent for what follows, and the loop
                        // keeps going, so a later existing folder replaces it. For "/a/b/c" with
                        // only "/a" present, docbaseFolderId is "/a" and "/a/b" and "/a/b/c" are
                        // queued.
                        if( folderId != null && !folderId.isNull() )
                        {
                            docbaseFolderId = folderId;
                            continue;
                        }
                        pathsToBeCreated.addElement( folderPathStr );
                        folderNames.addElement( token );
                    }
                    else if( numberOfSlashes > 1 )
                    {
                        // folder is not a cabinet
                        // folder may exists
                        queryStr = "dm_folder where any r_folder_path='" + DfUtil.escapeQuotedString( folderPathStr )
                                   + "'";
                        IDfId folderId = session.getIdByQualification( queryStr );
                        if( folderId != null && !folderId.isNull() )
                        {
                            docbaseFolderId = folderId;
                            continue;
                        }
                        pathsToBeCreated.addElement( folderPathStr );
                        folderNames.addElement( token );
                    }

                }

            }

            // Start to create folder nodes;
            IOperationNode rootNode = null;
            IOperationNode currentNode = null;
            INodeRelationship relation;
            IOperationNode newFolderNode;
            String pathToCreate;
            int cnt = pathsToBeCreated.size();
            for( int i = 0; i < cnt; i++ )
            {
                pathToCreate = ( String )pathsToBeCreated.elementAt( i );

                // Folder nodes already made by an earlier call on this builder are reused by path,
                // so two targets that share a new parent attach to one node.
                if( m_newFolderNodes.containsKey( pathToCreate ) )
                {
                    // This folder node has been created.
                    currentNode = ( IOperationNode )m_newFolderNodes.get( pathToCreate );
                }
                else
                {
                    DfInboundOperationObject DfInboundOpObj = ( DfInboundOperationObject )getFolderOperationObject( pathToCreate );

                    if( typeForNewObject != null && typeForNewObject.length() > 0 )
                    {
                        DfInboundOpObj.setObjectType( typeForNewObject );
                    }

                    // The new folder will be created under the current folder
                    relation = null;

                    // Only folders after the first are linked to their parent through a
                    // folder_link relationship; the first has no parent node.
                    if( i > 0 )
                    {
                        // This call is kept for its side effect on the edge counter.
                        getNextEdgeId(); // return value is not used
                        String relationType = "folder_link";
                        relation = ( INodeRelationship )m_nodeFactory.newNodeRelationship( null, null, relationType );
                        relation.setRelationshipName( DfConstants.EMPTY_STRING );
                        relation.setBindingLabel( DfConstants.EMPTY_STRING );
                    }
                    newFolderNode = m_nodeFactory.newOperationNode( currentNode, relation, DfInboundOpObj );
                    newFolderNode.setIsFileDirectory( true );
                    newFolderNode.setNewObjectName( ( String )folderNames.elementAt( i ) );
                    m_newFolderNodes.put( pathToCreate, newFolderNode );

                    // The first new folder becomes a root node: a folder under an existing parent, otherwise a cabinet
                    if( i == 0 )
                    {
                        rootNode = newFolderNode;
                        currentNode = newFolderNode;
                        // The first new folder goes under the deepest existing folder and must be
                        // a folder; with no existing parent it has to be a cabinet, so the
                        // requested type is replaced.
                        if( docbaseFolderId != null )
                        {
                            DfInboundOpObj.setPrimaryFolderId( docbaseFolderId );
                            if( DfOpUtils.isCabinet( typeForNewObject, session ) )
                            {
                                DfInboundOpObj.setObjectType( DfDocbaseConstants.DM_FOLDER );
                            }
                        }
                        else
                        {
                            if( !DfOpUtils.isCabinet( typeForNewObject, session ) )
                            {
                                DfInboundOpObj.setObjectType( DfDocbaseConstants.DM_CABINET );
                            }
                        }
                        operation.addRootNode( rootNode );
                    }
                    else
                    {
                        // Nested folders can never be cabinets, so a cabinet type is changed to a
                        // plain folder.
                        if( DfOpUtils.isCabinet( typeForNewObject, session ) )
                        {
                            DfInboundOpObj.setObjectType( DfDocbaseConstants.DM_FOLDER );
                        }

                        // The parent node and edge are stored in the properties as well as linked
                        // through appendChild.
                        newFolderNode.getProperties().put( "ParentOperationNode", currentNode );
                        newFolderNode.getProperties().put( "ParentOperationEdge", relation );
                        currentNode.appendChild( newFolderNode );

                        currentNode = newFolderNode;
                    }
                }

            }

            // Null if no folder needed creating, even when an existing folder was found while
            // parsing.
            folderNode = currentNode;
        }
        return folderNode;
    }

   public DfNodeMappingKey SetLocation(DfNodeMappingKey nodeKey, String strPath,
      String strFolderType) throws DfException
   {
      IOperationNode oChunkNode = getNodeMappingValue(nodeKey);
      IOperationNode oNewFolderNode = null;
      try
      {
         String strResolvedPath = strPath;
         if (isDRL(strPath))
         {
            DfDRL oDrl = new DfDRL(strPath);
            if (oDrl.isDRLValid())
            {
               int nSpecType = oDrl.typeOfObjSpec();
               switch (nSpecType)
               {
                  case 1: //query spec, resolve it to an object id
                  {
                     String querySpec = oDrl.objSpec();
                     String queryString ="select r_object_id from " + querySpec;
                     IDfQuery oQuery = new DfQuery();
                     oQuery.setDQL(queryString);
                     IDfCollection oRegCol = oQuery.execute(m_operation.getSession(), 1003);
                     try
                     {
                        if (oRegCol.next())
                        {
                           strResolvedPath = oRegCol.getString("r_object_id");
                        }
                     }
                     finally
                     {
                        oRegCol.close();
                     }
                     break;
                  }
                  case 3:
                    strResolvedPath = oDrl.objSpec();
                     break;
                  case 0:
                     strResolvedPath = oDrl.objSpec();
                     break;
                  default:
                  {
                     DfException oDF = new DfException();
                     String strErr = DfOperationError.getStringForErrorCode(1077);
                     strErr = DfResources.doStringSubstitution(strErr, "%FOLDER_NAME%", strPath);
                     oDF.setMessage(strErr);
                     oChunkNode.getOperation().reportError(oChunkNode, 1077, strErr, oDF);
                     DfLogger.error(this, strErr, null, oDF);
                     throw oDF;
                  }

               }
            }
         }
         oNewFolderNode = (IOperationNode)m_newFolderNodes.get(strResolvedPath);
         if (oNewFolderNode == null)
         {
            oNewFolderNode = createFolderNode(strFolderType, strResolvedPath);
            m_newFolderNodes.put(strResolvedPath, oNewFolderNode);
         }
      }
      catch( IOException ioExcept )
      {
         DfException oDF = new DfException(ioExcept);
         String strErr = "IOException: " + ioExcept.getMessage();
         oDF.setMessage(strErr);
         oChunkNode.getOperation().reportError(oChunkNode, 0, strErr, oDF);
         DfLogger.error(this, strErr, null, oDF);
         throw oDF;
      }
      oNewFolderNode.appendChild(oChunkNode);

      IDfId folderId = oNewFolderNode.getOperationObject().getObjectId();
      DfBasicAttributes oBasicProps = (DfBasicAttributes)oNewFolderNode.getOperationObject().getOpProperties().getPersistentProps();
      if ((oBasicProps.isObjectIdValid()))
      {
         DfInboundOperationObject oInbObj = (DfInboundOperationObject)oChunkNode.getOperationObject();
         if (oInbObj.getPrimaryFolderId() == null)
            oInbObj.setPrimaryFolderId(folderId);
         else
            oInbObj.addSecondaryFolderForNewObject(folderId);
      }
      //put the folder node in nodeMapping under a new key
      DfNodeMappingKey folderNodeKey = new DfNodeMappingKey();
      m_nodeMapping.set(folderNodeKey, oNewFolderNode);

      return getNodeMappingKey(oNewFolderNode);
   }

   public void endDocument(DfContextStack c) throws Exception
   {
      AddPrologToNodes();
      SetLocationForChunks(c);
      setRepeatingAttrsOnNodes();
   }

   private String resolveAlias(String strAliasTemplate) throws DfException
   {
      int nIndex = strAliasTemplate.indexOf("%");
      if (nIndex != -1) //it is GTE 0
      {
         //first try everything from the % on as the alias, i.e. "%MyAlias";
         //if that fails, try only the part up to the next /
         //i.e. "%MyAlias/MyPathWithinAlias"
         String strAlias = strAliasTemplate.substring(nIndex); //remove all up to the %
         String strResolvedAlias = m_session.resolveAlias(null, strAlias);
         if (strResolvedAlias == null || strResolvedAlias.length() <= 0)
         {
            //Note we will get here if the strAlias is invalid
            int nIndex2 = strAliasTemplate.indexOf("/", nIndex); //first / after the alias start
            if (nIndex2 != -1)
            {
               strAlias = strAliasTemplate.substring(nIndex, nIndex2);
               strResolvedAlias = m_session.resolveAlias(null, strAlias);
               if (strResolvedAlias != null && strResolvedAlias.length() > 0)
               {
                  strAliasTemplate = strResolvedAlias + strAliasTemplate.substring(nIndex2);
               }
            }
         }
         else
         {
            if (nIndex == 0)
            {
               strAliasTemplate = strResolvedAlias;
            }
            else
            {
               strAliasTemplate = strAliasTemplate.substring(0, nIndex-1) + strResolvedAlias;
            }
         }
      }
      return strAliasTemplate;
   }

   public void SetLocationForChunks(DfContextStack c) throws Exception
   {
      Vector oChunkList = getChunkList();
      int nSize = oChunkList.size();
      for (int nChunk = 0; nChunk<nSize; nChunk++)
      {
         DfNodeMappingKey nodeKey = (DfNodeMappingKey)oChunkList.elementAt(nChunk);
         DfOperationNode oChunkNode = (DfOperationNode)getNodeMappingValue(nodeKey);
         if (oChunkNode != null) //got node mapping
         {
            String strChunkId = nodeKey.getObjectId();
            DfLocationInfo oCurLoc = nodeKey.getLocationInfo();
            //a read-only chunk that gets an object of its own is not mapped to a location
            DfInboundOperationObject oOpObj = (DfInboundOperationObject)oChunkNode.getOperationObject();
            if (oChunkNode.isReadOnly() && oOpObj.shouldMakeObjectForChunk())
            {
               continue;
            }
            if (strChunkId == null || strChunkId.length() == 0 ) //need to map
            {
               DfLocationInfo oParentLocation = oCurLoc.getParentLocationInfo();
               if (oChunkNode.getDestinationFolderId() == null && oParentLocation != null &&
                   (oParentLocation == null || oParentLocation.getLocationInfo() != null))
               {
                  Vector vParentLoc = oParentLocation.getLocationInfo();
                  if (vParentLoc != null)
                  {
                     Enumeration efString = vParentLoc.elements();
                     while (efString.hasMoreElements())
                     {
                        DfLocationInfo.DfLocationInfoEntry oParentLocInfo = (DfLocationInfo.DfLocationInfoEntry)efString.nextElement();
                        String strResolved = oParentLocInfo.getResolvedPath();
                        if (strResolved == null || strResolved.length() == 0)
                        {
                           //we resolve the parent folder path the first time we need it.
                           IDfOperationNode oParent = (IDfOperationNode)getNodeMappingValue(nodeKey);
                           DfOperationNode oFNode = (DfOperationNode)oParent.getParent();
                           if (oFNode != null)
                           {
                              IDfId oId = oFNode.getObjectId();
                              if (oId != null && !oId.isNull())//should have obj id for folder
                              {
                                 IDfSession oSess = oFNode.getSession();
                                 IDfSysObject oSysObj = (IDfSysObject)oSess.getObject(oId);
                                 IDfId oFolderId = oSysObj.getFolderId(0);
                                 IDfFolder oFolder = (IDfFolder)oSess.getObject(oFolderId);
                                 strResolved = oFolder.getFolderPath(0);
                                 oParentLocInfo.setResolvedPath(strResolved);
                              }
                           }
                        }
                        Vector oEntries = oCurLoc.getLocationInfo();
                        Enumeration eLoc = oEntries.elements();
                        while (eLoc.hasMoreElements())
                        {
                           DfLocationInfo.DfLocationInfoEntry oLocInfo = (DfLocationInfo.DfLocationInfoEntry)eLoc.nextElement();
                           String strPathTemplate = oLocInfo.getTemplateValue();
                           String strFolderType = oLocInfo.getFolderType();
                           if (strPathTemplate != null && strPathTemplate.length() != 0)
                           {
                              strPathTemplate = resolveAlias(strPathTemplate);
                              String strFolderPath = getResolvedPath(strPathTemplate, strResolved);
                              oLocInfo.setResolvedPath(strFolderPath);
                              DfNodeMappingKey folderNodeKey = SetLocation(nodeKey, strFolderPath, strFolderType);
                              DfSetMetadata.setMetadata(folderNodeKey, oLocInfo.getFolderMetaData(), this, nodeKey.getXMLChunk(), null, null, null, c);
                           }
                           else //no template, use the parent path as is
                           {
                              oLocInfo.setResolvedPath(strResolved);
                              if (strResolved != null)
                              {
                                 DfNodeMappingKey folderNodeKey = SetLocation(nodeKey, oLocInfo.getResolvedPath(), strFolderType);
                                 DfSetMetadata.setMetadata(folderNodeKey, oLocInfo.getFolderMetaData(), this, nodeKey.getXMLChunk(), null, null, null, c);
                              }
                           }
                        }
                     }
                  }
               }
               else
               {
                  String strStartFolder = oCurLoc.getStartFolder();
                  Vector oEntries = oCurLoc.getLocationInfo();
                  Enumeration eLoc = oEntries.elements();
                  while (eLoc.hasMoreElements())
                  {
                     DfLocationInfo.DfLocationInfoEntry oLocInfo = (DfLocationInfo.DfLocationInfoEntry)eLoc.nextElement();
                     String strPathTemplate = oLocInfo.getTemplateValue();
                     String strFolderType = oLocInfo.getFolderType();
                     if (strPathTemplate != null && strPathTemplate.length() != 0)
                     {
                        strPathTemplate = resolveAlias(strPathTemplate);
                        String strFolderPath = getResolvedPath(strPathTemplate, strStartFolder);
                        oLocInfo.setResolvedPath(strFolderPath);
                        DfNodeMappingKey folderNodeKey = SetLocation(nodeKey, strFolderPath, strFolderType);
                        DfSetMetadata.setMetadata(folderNodeKey, oLocInfo.getFolderMetaData(), this, nodeKey.getXMLChunk(), null, null, null, c);
                     }
                     else //no template, only record the start folder
                     {
                        oLocInfo.setResolvedPath(strStartFolder);
                     }
                  }
               }
            }
         }
      }
   }

	/**
	 * Returns the fully qualified folder path, given a template of the path to be derived.
	 * The template path may be relative to the path passed in, or an absolute (i.e. explicit)
	 * path.  If the template path is absolute, that path will be returned as the fully qualified
	 * path, otherwise the two paths will be concatenated properly.
	 * @param strPathTemplate String path template to find the fully qualified folder path of
	 * @param strParentPath String parent path a relative template is resolved against
	 * @return String fully qualified path resolved from the template
	 * @exception DfException
	 */
	private String getResolvedPath(String strPathTemplate, String strParentPath)
	throws DfException
	{
		String strResolved = strPathTemplate;
		if (isDRL(strPathTemplate))//accept drl
		{
		   strResolved = strPathTemplate;
		}
		else
		{
    		char []carrPath;
    		//Start with a valid starting path
    		if (strParentPath == null)
                strParentPath = DfConstants.EMPTY_STRING;
            //Trailing slashes are stripped off both paths (except after a relative step) so that they
            //can be joined without doubled slashes.
            if(strParentPath.endsWith("/"))
            	strParentPath = strParentPath.substring(0, strParentPath.length()-1);
			if (strPathTemplate.endsWith("/") && !strPathTemplate.endsWith("./"))
				strPathTemplate = strPathTemplate.substring(0, strPathTemplate.length()-1);
    		//each leading ../ strips one sub-path off the parent path
    		if (strPathTemplate.startsWith("/")) //then it was an absolute path, return it fully qualified
    		    strResolved = strPathTemplate;
    		else if (strPathTemplate.startsWith("./")) //then the "current folder" was specified, just add it to relative path
    		    strResolved = strParentPath + strPathTemplate.substring(1);
    		else if (strPathTemplate.startsWith("../"))
    		{
    			int nRelativeCount = 1; //in ../ terms
                int nPos = 3;
    		    int nLen = strPathTemplate.length();
    			while (strPathTemplate.startsWith("../", nPos) && nPos < nLen)
    			{
                    nPos = nPos+3;
    			    ++nRelativeCount;
    			}
    			//i.e. relative path root + pathtemplate relative
    			carrPath = strParentPath.toCharArray();
    			int nSubPathCount = 0;
    			for (int i=carrPath.length-1; i>=0; i--)
    			{
    			    if (carrPath[i]=='/')
    			    {
                        ++nSubPathCount;
                        if (nSubPathCount == nRelativeCount)
                        {
                            //found the ancestor path the template is relative to.
                            strResolved = strParentPath.substring(0, i+1) + strPathTemplate.substring(3*nRelativeCount);
                            break;
                        }
    			    }
                }
                if   (nSubPathCount != nRelativeCount)//went above the root
                {
                    String strErr = DfOperationError.getStringForErrorCode(1068);
                    strErr = DfResources.doStringSubstitution(strErr, "%PARENT_PATH%", strParentPath);
                    m_operation.reportError(null, 1068, strErr, null);
                    DfLogger.error(this, strErr, null, null);
                    strResolved = strParentPath;
                }
    		}
            else //relative path, append to current
            {
                strResolved = strParentPath + '/' + strPathTemplate;
            }
            if (strResolved.length() > 1 && strResolved.endsWith("/"))
                strResolved = strResolved.substring(0, strResolved.length()-1);
		}

		return strResolved;
	}

   /**
    * Applies the XML status attribute of a node to its operation object
    * during checkin.
    */
   private void handleStatusForCheckout( String status,
                                        DfInboundOperationObject operationObject,
                                        DfInboundOperationNode newNode,
                                        boolean isChunk,
                                        String chunkId)
      throws DfException
   {
        // A chunk identified by something other than a DRL is skipped for XML processing, whatever
        // its status.
        if(!isDRL(chunkId))
            operationObject.setXmlSkipNode(true); // chunk is not a drl so we need to skip that node

         if (status != null )
         {
            if(status.equalsIgnoreCase("Changed") ||
               status.equalsIgnoreCase("Default") ||
               status.equalsIgnoreCase("Changed_Inline"))
            {
                // An object without a lock cannot take changes. The error is reported, and the
                // object is made read-only so the rest of the operation can still commit.
                if( operationObject.getIsLocked() == false )
                {
                     String eMessage =
                     DfOperationError.getStringForErrorCode(1084);
                     eMessage =
                     DfResources.doStringSubstitution(eMessage,
                                                      "%OBJECT_ID%",
                                                      operationObject.getObjectId().getId());
                     m_operation.reportError(this.m_currentNode,
                                             1084,
                                             eMessage, null);
                     DfLogger.error(this, eMessage, null, null);
                     // we process in order to commit others ...
                     operationObject.setIsReadOnly(true);
                }
                else
                {
                   // A lock alone does not clear read-only; only objects earlier marked Unchanged
                   // or Read-Only are turned back to writable.
                   if( operationObject.canCancelCheckout() ||
                       operationObject.isReadOnlyXMLStatus() )
                   {
                        operationObject.setIsReadOnly(false);
                   }
                }

                // Once a node is marked as carrying XML changes, cancelling the checkout is no
                // longer allowed, whatever the lock state.
                operationObject.setCanCancelCheckout(false);
                // this node's status is 'changed', so mark it as the one with XML changes
                operationObject.setNodeWithXMLChanges(newNode);
            }

            // The Unchanged and Read-Only statuses only decide the object's read-only state while
            // no node of the object holds XML changes; otherwise the node is just told not to set
            // content.
            if (operationObject.getNodeWithXMLChanges() == null)
            {
               if (status.equalsIgnoreCase("Unchanged") ||
                  status.equalsIgnoreCase("Unchanged_Inline"))
               {
                  // The file exists in server repository but it was not
                  // changed, so it is read only object
                  operationObject.setIsReadOnly(true);
                  operationObject.setCanCancelCheckout(true);
               }
               if (status.equalsIgnoreCase("Read-Only"))
               {
                  operationObject.setIsReadOnly(true);
                  operationObject.setIsReadOnlyXMLStatus(true);
                  // Chunks record their read-only status on a stack; the pop is expected to happen
                  // when the chunk closes.
                  if (isChunk)
                  {
                      m_readOnlyChunk.push("Read-Only");
                  }
               }
            }
            else
            {
               if (status.equalsIgnoreCase("Unchanged") ||
                  status.equalsIgnoreCase("Read-Only") ||
                  status.equalsIgnoreCase("Unchanged_Inline"))
               {
                   // The object already has a node with XML changes, so this unchanged node must
                   // not overwrite the content set by that node.
                   newNode.getProperties().putBoolean("DontSetContent", true);
               }
            }

            // need to assign the read only property of the current node to its
            // children. An obj in checkin set can have multiple operation nodes
            // associated with it during update for changed and unchanged nodes.

            if (!status.equalsIgnoreCase("Changed_Inline"))
            {
                    // if the current node is readonly and its checkout cannot be canceled,
                    // mark that obj as readonly
                  checkAndAssignReadOnlyProperty(newNode, m_currentNode);
            }

            // Inline chunks whose file is still on local disk have that file removed once the
            // operation is over.
            if (status.equalsIgnoreCase("Changed_Inline") ||
                status.equalsIgnoreCase("Unchanged_Inline"))
            {
               IDfClientRegistryInternal clientReg =
                        m_operation.getClientRegistry();

               String chunkFilePath = DfRegistryUtils.getFilePathFromObjectId(clientReg,
                                                                         operationObject.getObjectId());
               if (chunkFilePath != null && chunkFilePath.length() > 0)
               {
                  DfFile chunkFile = new DfFile(chunkFilePath);
                  if (chunkFile.exists())
                  {
                     // The chunk file exists locally. Mark the chunk file for
                     // deletion when operation is over
                     operationObject.setDeleteLocalFile(true);
                     newNode.addLocalFileForCleanup (chunkFile);
                  }
               }
            }
         }
   }

   /**
    * This method will add a node to the tree.
    * It will resolve the file and its references via finding the file in the
    * the content package. if it cannot find in the form of file references,  look
    * for it repository by objectId etc and add one ...
    *
    */
   public DfNodeMappingKey addLeaf(String target, String objectId,
                                   String status)
                            throws Exception, DfException, IOException
   {
      DfNodeMappingKey nodeKey = null;

      IDfClientServerFile csFile = null;
      IDfServerFile serverFile = null;
      DfInboundOperationNode newNode = null;
      boolean newNodeIsCreated = false;

      // Captured before any status handling below, because that handling can change the current
      // node's read-only state.
      boolean parentIsReadOnly = ((DfOperationNode) m_currentNode).isReadOnly();

      boolean isModeRemote = m_operation.isEnabledRemoteMode();

      // In remote mode the target is resolved to a full file path
      if (isModeRemote)
      {
         // In remote mode a DRL or a cabinet/folder path leaves csFile null, which makes the
         // lookup below throw.
         if (!isDRL(target) && !hasCabinetFolderPath(target))
            csFile = createClientServerFile(getFilePathForRemoteMode(target));
      }
      else
      {
         if (isDRL(target))
         {
            DfDRL drl = new DfDRL(target);
            if(drl.isDRLValid() == false)
            {
                String errorMsg =
                    DfOperationError.getStringForErrorCode(4098);
                errorMsg = DfResources.doStringSubstitution(errorMsg,
                    "%DRL_PATH%", target);
                m_operation.reportError(null,
                                        4098,
                                        errorMsg, null);
                DfLogger.error(this, errorMsg, null, null);
                return null;
            }
            // Try to resolve DRL object
            newNode = (DfInboundOperationNode) createNode(target, false, true);
            IDfProperties props = newNode.getProperties();
            props.putBoolean("NodeIsDRL", true);

            // A DRL that resolves to an object with a file spec is treated as an XML chunk, so the
            // DRL flag is removed and the object stays writable.
            if (newNode.getOperationObject().getFileSpec() != null)
            {
                // Is an XML chunk.
                props.remove("NodeIsDRL");
                newNode.getOperationObject().setIsReadOnly(false);
            }
            newNodeIsCreated = true;
         }
         else if(hasCabinetFolderPath(target) == true) // add the node via a folder path
         {
           newNode = (DfInboundOperationNode) createNode(target, false, true);
           newNodeIsCreated = true;
         }
         else
         {
           csFile = resolveReferenceFilePath(target, m_operation, m_origNodeFilePath, m_parentPathStack);
         }
      }

      if (!newNodeIsCreated)
      {
         // Reached only when no node was created from a DRL or folder path and the reference could
         // not be resolved.
         if (csFile == null)
         {
            // the target file could not be found in the DAR nor outside of it,
            // we have to error out
            throw new DfException("DFC_XML_UNABLE_TO_DETERMINE_FILE",
                                  new Object[] {target});
         }

         serverFile = csFile.getServerFile();
         // Existence checks are done only for local server files; remote inbound files are not
         // checked here.
         if (!(serverFile instanceof IDfInboundRemoteServerFile) && null != serverFile)
         {
            if (!serverFile.exists())
            {
               // the file does not exist
               DfInboundOperationObject operationObj = (DfInboundOperationObject)((DfOperationNode)m_currentNode).getOperationObject();
               // A missing chunk under a read-only parent that still creates objects for chunks is
               // quietly dropped.
               if(operationObj.isReadOnly() && operationObj.shouldMakeObjectForChunk())
                  return null; // we ignore it for now
               // report the missing file unless WIP is allowed
               if(null == m_app || ( m_app.getWip().canAllowWip() == false))
               {
                     String errorMsg = DfOperationError.getStringForErrorCode(
                                       4097);
                     errorMsg = DfResources.doStringSubstitution(errorMsg,
                                                                 "%FILE_PATH%",
                                                                 target);
                     m_operation.reportError(null,
                                             4097,
                                             errorMsg, null);
                     DfLogger.error(this, errorMsg, null, null);
                     return null;
              }
            }
            else
            {
               DfInboundOperationObject parentOpObj;
               // if the parent is readonly, mark the child as readonly even if
               // it can be found on disk
               parentOpObj = (DfInboundOperationObject)((DfOperationNode)m_currentNode).getOperationObject();
               // A child under such a read-only parent inherits read-only and the parent's
               // cancel-checkout setting, and gets no node of its own. Without a status it
               // continues as a normal node.
               if(parentOpObj.isReadOnly() && parentOpObj.shouldMakeObjectForChunk())
               {
                  if(status != null)
                  {
                    DfOperationObject operObj = m_nodeFactory.getOperationObjectByFile(serverFile);
                    if(operObj != null)
                    {
                        operObj.setIsReadOnly(true);
                        operObj.setCanCancelCheckout( parentOpObj.canCancelCheckout() );
                    }
                    return null; // just skip the processing for that chunk
                  }
               }
            }
         }
      }

      boolean isFileProcessed;
      isFileProcessed = false;

      if(serverFile != null)
      {
         // resolved drl path and actual file path.
         String newFilePath = serverFile.getFullPath();
         // A file already mapped to an operation object has been processed before, so it is marked
         // done instead of being parsed again.
         isFileProcessed = m_targetObjectOperationObject.containsKey(newFilePath);
      }

      if (!newNodeIsCreated)
      {
         // An explicit object id takes priority over the resolved file when the node is created.
         if(null != objectId)
            newNode = (DfInboundOperationNode) createNode(objectId, false, true);
         else
         newNode = (DfInboundOperationNode) createNode(csFile, true);
      }

      DfInboundOperationObject operationObject;
      operationObject = (DfInboundOperationObject)newNode.getOperationObject();
      // Common chunks such as pictures have no status attribute. Read-only objects other than the
      // parent are treated as Read-Only so they pick up the same handling.
      if (null == status && isDRL(target))
      {
        //common chunks in dars do not have a status attribute , but still need to
        // be resolved. like entity Refs i.e, Pictures.
        if((null != m_parentId) && (
             !operationObject.getId().equals(m_parentId) &&
              operationObject.isReadOnly()))
        {
            // mark it as read only
            status = "Read-Only";
        }
     }

      if(status != null)
      {
        if(m_operation.getName().equalsIgnoreCase("Checkin"))
        {
            handleStatusForCheckout(status, operationObject, newNode,
                                    false, target);
        }
      }

         DfInboundOperationObject parentOpObj = (DfInboundOperationObject)((DfOperationNode)m_currentNode).getOperationObject();
         // When the chunk maps to the same object as its parent, a writable parent keeps the
         // object writable even if the status handling set it read-only.
         if(parentOpObj == operationObject)
         {
            if (!parentIsReadOnly)
                operationObject.setIsReadOnly(false);
         }

         m_xmlUtils.setSession(newNode.getSession());

         // The order matters: the file must exist before isXML reads it.
         if ((null != serverFile) && (serverFile.exists()) && m_xmlUtils.isXML(serverFile.getFullPath()))
         {
            // Only process if it is XML file, check should be done in this order.
            if(isFileProcessed)
            {
               operationObject.setIsXMLProcessingDone( true );
            }
            else
            {
                ((DfOperationNode)m_currentNode).setHasDoneStep(true); // set node has done Step
                newNode.setFormat( newNode.getDefaultFormat() );

                // only descend into a file other than the current document
                // and only if the new node is not read only
                if ((!m_origNodeFilePath.equals(serverFile.getFullPath())) && (!newNode.isReadOnly()))
                {
                    if (!isModeRemote)
                    {
                        m_parentPathStack.push(serverFile.getDirectory());
                        // Pushing the chunk's directory before building its nodes lets relative
                        // references inside the chunk resolve against that directory; the pop must
                        // stay paired with this push on every path.
                        newNode.setFile(serverFile);

                        if (!newNode.hasDoneStep())
                        {
                            newNode.setHasDoneStep(true);
                            IDfId newNodeId = newNode.getDestinationFolderId();
                            if (newNodeId == null || newNodeId.isNull())
                                setDestinationFolderId(newNode);

                            com.seldevia.xml.DfDetectAppAndBuildNodes.
                                execute(newNode);

                           //the chunk has been successfully detected and been assigned to an
                           // app so skip it here we use the object category
                           DfInboundOperationObject opObj =
                               (DfInboundOperationObject)newNode.
                               getOperationObject();
                           String xmlAppName =
                               opObj.getACategory();

                          // A non-empty category means an application claimed the chunk during
                          // detection, so no more XML processing is needed for it.
                          if( xmlAppName != null &&
                               xmlAppName.length() > 0 )
                          {
                                  operationObject.
                                      setIsXMLProcessingDone(true);
                          }
                        }

                      // Popped outside the hasDoneStep check so the stack stays balanced even when
                      // the node had already done its step.
                      m_parentPathStack.pop();
                    }
                    else
                    {
                       newNode.setFile(serverFile);

                       if (!newNode.hasDoneStep())
                       {
                          newNode.setHasDoneStep(true);
                          IDfId newNodeId = newNode.getDestinationFolderId();
                          if( newNodeId == null || newNodeId.isNull() )
                             setDestinationFolderId(newNode);

                          DfDetectAppAndBuildNodes.execute(newNode);
                       }
                    }
                 }
                 else
                 {
                    // mark the node as a DRL and reset the step flag of all
                    // operation nodes of the object
                    IDfProperties props = newNode.getProperties();
                    props.putBoolean("NodeIsDRL", true);
                    IDfList opNodes = operationObject.getOperationNodes();
                    int len = opNodes.getCount();
                    // Every operation node of the object gets its step flag reset, not only the
                    // new node.
                    for(int i = 0 ; i < len ; i++)
                    {
                        IDfOperationNode opNode = (IDfOperationNode)opNodes.get(i);
                        IDfProperties opProps = opNode.getProperties();
                        opProps.putBoolean("NodeHasDoneStep", false);
                   }
                 }
            }
         }

         // While the root document is clean, each new node is also recorded for deletion and added
         // as a root node.
         if (!m_isRootDocumentDirty)
         {
            m_nodesToDelete.addElement(newNode);
            m_nodeTreeBuilder.addRootNode(newNode);
         }

        nodeKey = getNodeMappingKey(newNode);
        return nodeKey;
   }

   private void setDestinationFolderId(DfInboundOperationNode node)
                            throws DfException
   {
      // An object id that is already valid means an existing object, so its folder is kept. Only
      // new objects get a destination folder.
      boolean isCheckin = DfUtil.isObjectId(node.getObjectId().toString());
      if (!isCheckin)
      {
        IDfId destnId = ((DfInboundOperationNode)m_currentNode).getDestinationFolderId();
         // check the nodes belonging to new entities. A node might have a
         // DestinationFolderId set or a default folder for a new child.
         DfOperationNode tempNode = null;
         // Two passes are made from the innermost new entity outward. An explicit destination
         // folder on any entity beats the default folder for new children, which is used only if
         // no entity has an explicit one.
         for (int i = m_newEntityStack.size() - 1; i >= 0 && destnId == null; i--)
         {
            tempNode = (DfOperationNode) m_newEntityStack.elementAt(i);
            destnId = ((DfInboundOperationNode)tempNode).getDestinationFolderId();
         }
         for (int i = m_newEntityStack.size() - 1; i >= 0 && destnId == null; i--)
         {
            tempNode = (DfOperationNode) m_newEntityStack.elementAt(i);
            destnId = ((DfInboundOperationNode)tempNode).getDefaultPrimaryFolderIdForNewChild();
         }
         // If neither pass finds a folder, the node's destination is left unset.
         if (destnId != null)
            node.setDestinationFolderId(destnId);
      }
   }

   protected static void checkAndAssignReadOnlyProperty(DfOperationNode node,
                                                        IDfOperationNode currentNode)
          throws DfException
   {
      if(node != null)
      {
         DfOperationObject operationObject    = node.getOperationObject();
         DfOperationObject currentNodeOperationObject =
                          ((DfOperationNode)currentNode).getOperationObject();

         // A current object that is read-only and whose checkout cannot be cancelled forces the
         // child read-only. A read-only object that can still be cancelled passes nothing on.
         if(currentNodeOperationObject.isReadOnly() &&
                         !currentNodeOperationObject.canCancelCheckout())
             operationObject.setIsReadOnly (true);
      }
   }
    
    /* ---------------------------------------------------------------------------
     * Protected methods.
     * ---------------------------------------------------------------------------
     */

    /**
     * This method returns an INodeRelationship object that represents relationship 
     * between the node specified in the first argument to it's container. It
     * exclusively works with nodes and builds the node tree.
     *
     * If no container is found, the node is added as a root node and null is returned.
     * If the bindingLabel parameter is not null, the chronicle ID of the node is
     * stored in the edge.
     *
     * @param  currentNode The IOperationNode for which the parent edge needs to be created
     * @param  relationType The type of the relation that should be created
     * @param  relationName Name of the relation that should be created
     * @param  destinationId The description stored in the edge
     * @param  bindingLabel Version label or path, depending upon whether it's a static 
     *                      or dynamic peer link
     * @param  linkType The type of the link that should be stored as an attribute
     *                  in the dmr_containment or dm_relation object.
     * @return The INodeRelationship object, or null if the node became a root node.  
     * @throws DfException If unable to build the edge object successfully
     */
    @SuppressWarnings({ "unchecked" })
    protected INodeRelationship getEdge(IDfOperationNode currentNode,
                                        String           relationType,
                                        String           relationName,
                                        String           destinationId,
                                        String           bindingLabel,
                                        String           linkType)
        throws DfException
    {
        INodeRelationship edge = null;

        IDfOperationNode parentNode = null;
        // Search the entity stack from the top for the container of the node
        // that is currently being added.
        int size = m_newEntityStack.size();
        // The stack is walked from the top, so the nearest enclosing entity that is not read-only
        // becomes the parent. A read-only entity marked for chunking ends the search, and the node
        // then becomes a root node.
        for (int i = size - 1; i >= 0; i--)
        {
            IDfOperationNode node = (IDfOperationNode)m_newEntityStack.elementAt(i);
            
            // Read only entities are skipped unless they are to be chunked.
            if ( ((DfOperationNode)node).getOperationObject().isReadOnly() )
            {
                // This cast assumes every read-only entity on the stack carries an inbound
                // operation object; any other kind throws ClassCastException.
                DfInboundOperationObject inBoundOperationObject = 
                    (DfInboundOperationObject) ((DfOperationNode)node).getOperationObject();
                // Stop searching if it's to be chunked, otherwise continue
                if (inBoundOperationObject.shouldMakeObjectForChunk())
                {
                    break;
                }
            }
            else
            {
                // The first entity that is not read-only is the container. Its compound
                // architecture is set here, as a side effect of looking up the parent, and the "E"
                // variant is chosen when the virtual document is editable.
                parentNode = node;
                if ( ((DfInboundOperationObject) ((DfOperationNode)parentNode).getOperationObject()).isVDEditable() == false)
                    ((DfOperationNode)parentNode).getOperationObject().setCompoundArchitecture("XML 1.0/XDM 4.1");
                else
                    ((DfOperationNode)parentNode).getOperationObject().setCompoundArchitecture("XML 1.0/XDM 4.1E");
                break;
            }
        }

        // An empty stack, or a search stopped by a chunked read-only entity, leaves parentNode
        // null.
        if (parentNode == null)
        {

            // Add the node to be the root node in the tree that is being built.
            m_nodeTreeBuilder.addRootNode(currentNode);

            // Don't use the edge since it's a root node
            m_buildEdge = false;

        }
        else
        {
            IDfId parentId = (((DfOperationNode)parentNode).getObjectId());

            IDfId chronId = null;
            // Retrieve the ChronicleID if the binding label is not null
            if (bindingLabel != null)
            {
                chronId = (((DfOperationNode)currentNode).getChronicleId());
            }

            // Create a relationship object.
            edge = new DfNodeRelationship();
            edge.setRelationId(null);

            // Set the parent ID for this relationship
            edge.setParentId(parentId);

            // chronId stays null unless a binding label was passed. The binding label is set
            // below, either from the parameter or from the stored field.
            edge.setChildChronicleId(chronId); // the version label will be set below.

            // Set the copy behavior flags.
            edge.setCopyBehavior(0);

            edge.setFollowAssembly(false);
            edge.setLinkType(linkType);
            edge.setDescription(destinationId);
            
            // If the user has indicated an edge to build, then the stored relation type,
            // relation name and binding label are used instead of the parameters.
            if (m_buildEdge)
            {
                // The stored relation values apply to one edge only. The flag is also cleared on
                // the root path, so a call that produces no edge still uses up the request.
                m_buildEdge = false; // Turn off until the next time the user calls the method
                edge.setType(m_relationType);
                edge.setRelationshipName(m_relationName);
                edge.setBindingLabel(m_bindingLabel);

            }
            else
            {
                edge.setType(relationType);
                edge.setRelationshipName(relationName);
                edge.setBindingLabel(bindingLabel);
            }

            // Record the parent node and the edge in the node's properties
            currentNode.getProperties().put("ParentOperationNode", parentNode);
            currentNode.getProperties().put("ParentOperationEdge", edge);
            
            // Mark this edge as an XML edge
            edge.setIsXMLEdge(true);
            
            // Add currentNode to parent's hierarchy.
            ((DfOperationNode)parentNode).appendChild(currentNode);
        }
        // The result is null whenever the node became a root; callers must check for it before
        // touching the edge.
        return edge;
    }

    
    /* ---------------------------------------------------------------------------
     * Public methods.
     * ---------------------------------------------------------------------------
     */

    /**
     * Adds a containment edge for the entity mapped to the given key.
     * @param  makeInlineEntity Whether the link type is an inline entity or an entity
     */
    public void addChildEntity(DfNodeMappingKey newNodeKey,
                               String           containerName,
                               String           virtualDocRelativePath,
                               boolean          makeInlineEntity)
        throws Exception, DfException
    {

        String entityType = "ENTITY";
        if (makeInlineEntity){
          entityType = "INLINE_ENTITY";
        }

        // If the root document is dirty, then build the tree
        if (m_isRootDocumentDirty)
        {
          // The edge is built only while the root document is dirty; otherwise the call does
          // nothing. The returned edge is not used.
          getEdge(getNodeMappingValue(newNodeKey), DfDocbaseConstants.DMR_CONTAINMENT,
              null,  containerName, virtualDocRelativePath, entityType);
        }

    }

    /**
     * Adds a child link edge for the node mapped to the given key and returns
     * the link description used for it. For NDATA entities the target is used
     * as is, otherwise a chunk ID is generated from the target and the anchor.
     */
    public String addChildLink(DfNodeMappingKey nodeKey,
                               String           unresolvedTarget,
                               String           bindingLabel,
                               boolean          ndataEntity)
        throws Exception, DfException
    {
        // XML Entity ID cannot contain ' character so substitute those with &apos;
        String destinationIdSubstituted = null;
        String entityIdType;
        // The mapping is resolved before the branch because the non-NDATA path needs the node's
        // anchor.
        IDfOperationNode operationNode = getNodeMappingValue(nodeKey);
        // Retrieve the XMLEntityID
        if (ndataEntity)
        {
            entityIdType = "NDATA_CHILD_LINK";
            destinationIdSubstituted = unresolvedTarget;
        }
        else
        {
            entityIdType = "CHILD_LINK";

            DfInboundOperationObject inBoundOpObj = (DfInboundOperationObject)((DfOperationNode)operationNode).getOperationObject();
            String anchor = inBoundOpObj.getAnchorInDRL();
            // The DMS_ANCHOR part of the target is not part of the ~DCTM~ content,
            // so take it away.
            if (unresolvedTarget.contains("DMS_ANCHOR"))
            {
                // Only "&amp;DMS_ANCHOR" is cut. A bare "DMS_ANCHOR" passes the contains test but
                // yields index -1, so the target is left unchanged.
                int index = unresolvedTarget.indexOf("&amp;DMS_ANCHOR");
                if (index > -1)
                {
                    unresolvedTarget = unresolvedTarget.substring(0, index);
                }
            }
            
            // Generate the ID from the physical link and the anchor
            String physicalLinkWithAnchor = "~DCTM~" + unresolvedTarget;
            if (anchor != null)
            {
                physicalLinkWithAnchor += anchor;
            }
            destinationIdSubstituted = generateChunkID(physicalLinkWithAnchor, this.hashCode());
        }

        // Replace all the apostrophe in the ID with &apos;
        if (destinationIdSubstituted.indexOf("'") > -1)
        {
            // The apostrophe is replaced after the ID is generated, so it is the value returned to
            // the caller that changes, not the hash input.
            destinationIdSubstituted = destinationIdSubstituted.replaceAll("'", "&apos;");
        }
        
        // If the bindingLabel contains ~DCTM~, then clear it when the link is in
        // the docbase, else keep only the part after ~DCTM~.
        int indexOfPhysicalLink = bindingLabel.indexOf("~DCTM~");
        if (indexOfPhysicalLink != -1)
        {
            if ( isLinkInDCTM(unresolvedTarget) )
            {
                bindingLabel = DfConstants.EMPTY_STRING;
            }
            else
            {
                // For example, "foo~DCTM~bar" becomes "bar", while a label ending in "~DCTM~"
                // becomes empty.
                bindingLabel = bindingLabel.substring(indexOfPhysicalLink + "~DCTM~".length());
            }
        }
        
        // If the root document is dirty, then build the tree
        if (m_isRootDocumentDirty)
        {
          getEdge(operationNode, DfDocbaseConstants.DMR_CONTAINMENT , null,
              destinationIdSubstituted, bindingLabel, entityIdType);
        }
    
        return destinationIdSubstituted;
    }

    /** 
     * Adds a peer link edge for the node mapped to the given key and returns
     * the link description used for it.
     * For DRL targets a "&amp;DMS_ANCHOR" part and everything after it is
     * removed from the target. Only the first occurrence is handled.
     */
    public String addPeerLink(DfNodeMappingKey nodeKey,
                              String           relationName,
                              String           unResolvedTarget,
                              String           bindingLabel,
                              boolean          isPermanentLink)
        throws Exception, DfException
    {

        IDfOperationNode operationNode = getNodeMappingValue(nodeKey);
        String anchor = null;
        
        // The anchor is cut only for DRL targets, so for other targets any "&amp;DMS_ANCHOR" text
        // stays in the hashed ID.
        if (isDRL(unResolvedTarget) && unResolvedTarget.contains("DMS_ANCHOR"))
        {
            int index = unResolvedTarget.indexOf("&amp;DMS_ANCHOR");
            if (index > -1)
            {
                unResolvedTarget = unResolvedTarget.substring(0, index);
            }
        }

        // If the operation object has more than one node and any of them has a child
        // attached through a containment edge, flag this node so that it is not
        // marked as done.
        IDfList operationNodesList = ((DfOperationNode)operationNode).getOperationObject().getOperationNodes();
        // With a single node nothing is checked. This scan only sets a flag on this node and does
        // not stop after the first hit; the break exits only the inner loop.
        if (operationNodesList.getCount() > 1)
        {
            for (int i = 0; i < operationNodesList.getCount(); i++)
            {
                IDfOperationNode tempOperationNode = (IDfOperationNode)operationNodesList.get(i);
                if (tempOperationNode.getChildren().getCount() > 0)
                {
                    IDfList childOperationNodes = tempOperationNode.getChildren();
                    for (int j = 0; j < childOperationNodes.getCount(); j++)
                    {
                        IDfOperationNode tempchildOperationNode = (IDfOperationNode)childOperationNodes.get(j);
                        // This assumes every child carries "ParentOperationEdge", as set in
                        // getEdge; a child without it throws NullPointerException.
                        INodeRelationship relationship = (INodeRelationship)tempchildOperationNode.getProperties().get("ParentOperationEdge");
                        if (relationship.getType().equals(DfDocbaseConstants.DMR_CONTAINMENT))
                        {
                            operationNode.getProperties().putBoolean("DoNotMarkNodeAsDone", true);
                            break;
                        }
                    }
                }
            }
        }
        String destinationIdSubstituted = null;
        // The anchor comes from the node here, whereas addChildLink takes it from the operation
        // object's DRL.
        anchor = ((DfInboundOperationNode)operationNode).getAnchor();
            
        // Generate the ID from the physical link and the anchor
        String physicalLinkWithAnchor = "~DCTM~" + unResolvedTarget;
        if (anchor != null)
        {
            physicalLinkWithAnchor += anchor;
        }
        // The ID is generated whether or not the root is dirty, so the caller always receives it.
        destinationIdSubstituted = generateChunkID(physicalLinkWithAnchor, this.hashCode());
        
        if (m_isRootDocumentDirty)
        {
        
            /**
             * If the bindingLabel contains ~DCTM~, then clear it when the link is in
             * the docbase, else keep only the part after ~DCTM~.
             */
            int indexOfPhysicalLink = bindingLabel.indexOf("~DCTM~");
            if (indexOfPhysicalLink != -1)
            {
                if ( isLinkInDCTM(unResolvedTarget) )
                {
                    bindingLabel = DfConstants.EMPTY_STRING;
                }
                else
                {
                    bindingLabel = bindingLabel.substring(indexOfPhysicalLink + "~DCTM~".length());
                }
            }
        
            INodeRelationship edge = getEdge(operationNode, DfDocbaseConstants.DM_RELATION ,
                                             relationName, destinationIdSubstituted,
                                             bindingLabel, "CHILD_LINK");

            // Mark the edge as a permanent link if requested
            if (edge != null)
            {
                edge.setIsPermanentLink(isPermanentLink);
            }

            
            // Add the xml_link compound relation name to the operation once.
            IDfList compoundRelationNames = null;
            // The flag is per builder, so "xml_link" is appended at most once even across many
            // peer links. An existing list is reused and not checked for duplicates.
            if (!m_compoundRelationNameAdded)
            {
                compoundRelationNames = m_operation.getProperties().getList("CompoundRelationNames");
                if (compoundRelationNames == null)
                {
                    compoundRelationNames = new DfList();
                    m_operation.getProperties().putList("CompoundRelationNames", compoundRelationNames);
                }
                compoundRelationNames.appendString("xml_link");
                m_compoundRelationNameAdded = true;
            }
        }
        return destinationIdSubstituted;
    }

    @SuppressWarnings({ "boxing", "cast" })
    public void appendRepeatingProperty(DfNodeMappingKey nodeKey,
                                        String           attributeName,
                                        String           attributeValue)
        throws Exception, DfException
    {

        // Version labels of nodes that have an object ID are not stored as properties.
        String kludge = (String)attributeName.intern();
        // The name is interned so it can be compared by reference with the constant; this depends
        // on the constant itself being an interned literal, and the comparison fails for a name
        // that differs only in case.
        if (kludge == DfDocbaseConstants.R_VERSION_LABEL && nodeKey.getObjectId() != null)
        {
            return;
        }

        IDfOperationNode operationNode = getNodeMappingValue(nodeKey);

        DfOperationObject operationObj = ((DfOperationNode)operationNode).getOperationObject();

        // Unless reserved XML characters are to be encoded, process the
        // character references in the value
        if (!m_encodeReservedXMLChars)
        {
            // This runs before the boolean mapping, so the map is looked up with the decoded
            // value.
            attributeValue = replaceCharReference(attributeValue);
        }

        // If there is a boolean mapping available, then map the
        // value properly
        if (m_booleanMap != null && !m_booleanMap.isEmpty())
        {
            IDfType objType = null;
            String objectType = operationObj.getObjectType();
            if (objectType != null)
            {
                // m_session must be set whenever a boolean map is present, or this call throws
                // NullPointerException.
                objType = m_session.getType(objectType);

                int datatype = objType.getTypeAttrDataType(kludge);
                // 0 is the boolean attribute data type
                if (datatype == 0)
                {
                    // A value missing from the map becomes null, and that null is what is stored.
                    attributeValue = (String)m_booleanMap.get(attributeValue);
                }
            }
        }
        // 2 is the string data type
        IDfValue value = new DfValue(attributeValue, 2);

        handleRepeatingAttrs(nodeKey, kludge, value);
    }

    /**
     * This method simply sets a repeating property to a certain date value.  It
     * also makes sure if the format contains the letter Z (for zulu time), the time is
     * properly converted to the specified time zone
     * @param nodeKey         key to specify operation node to work on
     * @param attributeName    name of the attribute/property to set the value on
     * @param value    the date value on the repeating property
     * @param dateFormat  the date format of the time value
     * @throws Exception
     */
    public void appendRepeatingTime(DfNodeMappingKey nodeKey, String attributeName, String value, String dateFormat)
            throws Exception
    {
        // Character references are replaced only when reserved XML characters are not to be kept
        // encoded, and this has to run before any parsing.
        if (!m_encodeReservedXMLChars) // if the values are NOT to be encoded, do replacement
            value = this.replaceCharReference(value);

        if (isTimeSpecified(dateFormat)) // the date is time sensitive
        {
            String timeZone = parseDate(value);

            // a Z in the format is dropped, the time zone is taken from the value
            SimpleDateFormat simpleDF = null;
            int indexofZ = -1;
            // The Z is cut off together with everything after it, because the zone was already
            // taken from the value by parseDate; for example "yyyy-MM-dd'T'HH:mm:ssZ" becomes
            // "yyyy-MM-dd'T'HH:mm:ss".
            if ((indexofZ = dateFormat.indexOf("Z")) > -1)
            {
                simpleDF = new SimpleDateFormat(dateFormat.substring(0, indexofZ));
            } else
            {
                simpleDF = new SimpleDateFormat(dateFormat);
            }

            if (timeZone != null)
                simpleDF.setTimeZone(TimeZone.getTimeZone(timeZone));

            // SimpleDateFormat.parse reads only as much as the cut pattern needs, so zone text
            // left at the end of the value does not make the parse fail.
            handleRepeatingAttrs(nodeKey, attributeName, new DfValue(new DfTime(simpleDF.parse(value))));
        } else
        {
            // the datetime is not time sensitive, just formatting it
            IDfTime formattedDate = new DfTime(value, dateFormat);
            handleRepeatingAttrs(nodeKey, attributeName, new DfValue(formattedDate, IDfValue.DF_TIME));
        }
    }
    
    /**
     * This method is used to set the internal doctype Entity 
     * @param entiyHash Hashtable containing the internal doctype entities
     */
    public void setInternalDoctypeEntity(Hashtable entiyHash)
    {
        m_internalDoctypeDeclHash = entiyHash;
    }
    
    /**
     * sets the specified property to the specified value
     * @param nodeKey         key to specify operation node to work on
     * @param attributeName    name of the attribute/property to set
     * @param value    the value to set on the attribute/property
     * @throws Exception
     */
    public void setProperty(DfNodeMappingKey nodeKey, String attributeName, String value) throws Exception, DfException
    {
        attributeName = attributeName.intern();
        
        DfInboundOperationNode opNode = (DfInboundOperationNode)getNodeMappingValue(nodeKey);
        
        if (!m_encodeReservedXMLChars) // if the values are NOT to be encoded, do replacement
            value = this.replaceCharReference(value);

        // Internal doctype entities are expanded for every property value, whatever the encoding
        // flag says, but appendRepeatingTime and setTime never expand them.
        value = replaceInternalEntity(value);

    // special attributes all get stored on the node object
        DfInboundOperationObject opObj = (DfInboundOperationObject)opNode.getOperationObject();
        // attributeName was interned above, so comparing it with == against these constant names
        // works; skipping the intern would let equal names read from XML miss every branch and
        // fall through to the plain property case.
        if (attributeName == DfDocbaseConstants.OBJECT_NAME)
        {
            opNode.setNewObjectName(value);
            String objName = opNode.getNewObjectName();
            // The existing object is renamed only when the name differs from the operation
            // object's name, so setting an unchanged name does not touch the sysobject.
            if((objName != null) && !objName.equals(opObj.getObjectName()))
            {
                // rename the existing object as well
                IDfSysObject sobj = opNode.getObject();
                if (sobj != null)
                {
                    sobj.setObjectName(objName);
                }
            }
        } else if(attributeName == "doNotMakeObject")
        {
            // Only the exact text "true" sets the flag; "TRUE", "yes" or any other value counts as
            // false. A read-only object is never made into a chunk object, and the reverse.
            boolean obflag = (value.equals("true"))?true:false;
            opObj.setIsReadOnly(obflag);
            opObj.setShouldMakeObjectForChunk(!obflag);
        } else if (attributeName == "object_type")
        {
            String curObjType;
            // The type is only set while XML processing is not done, or when the object has no
            // type yet; after processing, an existing non-empty type is left as it is and the new
            // value is ignored.
            if( !opObj.isXMLProcessingDone() || ((curObjType = opObj.getObjectType()) == null) || (curObjType.length() <= 0))
            {
                if (value != null && value.length() > 0)
                {
                    // A non-null, non-empty object id means the node maps to an existing
                    // repository object, so its type is checked against the value rather than
                    // overwritten.
                    if ((opObj.getObjectId() != null) && !opObj.getObjectId().isNull())
                    {
                        // read-only objects and objects from the original node file keep their type
                        if (opObj.isReadOnly()
                            || (opObj.getFileSpec() != null
                                && opObj.getFileSpec().getFullPath().equals(m_origNodeFilePath)))
                        {
                        }
                        else
                        {
                            // this was an existing object, what was provided cannot be different from what was in the original object
                            String oldObjType = opObj.getObjectType();
                            // A differing type is accepted only when the application allows WIP
                            // and the object has the WIP version label; in every other case this
                            // throws DFC_XML_INCONSISTENT_OBJECT_TYPE_ENCOUNTERED and the type is
                            // not set.
                            if (oldObjType != null && !oldObjType.equals(value))
                            {
                                // a different type is only accepted when the object carries the WIP version label
                                if(null != m_app && m_app.getWip().canAllowWip())
                                {
                                    IDfSysObject sysObj = opObj.getObject();  
                                    int sizeLabel = sysObj.getVersionLabelCount();
                                    String label = null;
                                    boolean wipFound = false;
                                    
                                    // The scan stops at the first label equal to the WIP label; an
                                    // object with no version labels never matches, so it is
                                    // rejected.
                                    for(int i=0; i<sizeLabel; i++)
                                    {
                                        label = sysObj.getVersionLabel(i);
                                        if(label.equals(m_app.getWip().getWIPVersionLabel()))
                                        {
                                            wipFound = true;
                                            break ;
                                        }
                                    }
                                    
                                    if(!wipFound){
                                        throw new DfException("DFC_XML_INCONSISTENT_OBJECT_TYPE_ENCOUNTERED");
                                    }
                           
                                }else
                                    throw new DfException("DFC_XML_INCONSISTENT_OBJECT_TYPE_ENCOUNTERED");
                            }
                            opObj.setObjectType(value);
                        }
                    }
                    else
                        opObj.setObjectType(value);
                }
            }
        } else if (attributeName == "default_ACL")
        {
            opObj.setDefaultACL(value);
        } else if (attributeName == DfDocbaseConstants.ACL_NAME)
        {
            opObj.setACLName(value);
        } else if (attributeName == DfDocbaseConstants.ACL_DOMAIN)
        {
            opObj.setACLDomain(value);
        } else if (attributeName == DfDocbaseConstants.A_FULL_TEXT)
        {
       	    opNode.enableFullTextIndex(Boolean.valueOf(value));
        } else // all other simple properties
        {
            // The boolean map is applied only when it has entries and the object type is known,
            // and only to properties the type declares as BOOLEAN. A value with no entry in the
            // map becomes null before it is stored.
            if (m_booleanMap != null && !m_booleanMap.isEmpty())
            {
                String objType = opObj.getObjectType();
                if (objType != null)
                {
                    IDfType type = m_session.getType(objType);
                    int dataType = type.getTypeAttrDataType(attributeName);
                    // be sure we have a BOOLEAN property
                    if (dataType == IDfType.DF_BOOLEAN)
                        value = (String)m_booleanMap.get(value);
                }
            }
            DfBasicAttributes basicAtts = (DfBasicAttributes)opObj.getOpProperties().getPersistentProps();
            basicAtts.putString(attributeName, value);
        }
    }
    /**
     * Given a date string, parse it for time zone info
     * @param date         given date string with/without time zone info
     * @return time zone id based on the given string, null if time zone info not present
     * @throws DfException if the date has no time part
     */
    private String parseDate(String date) throws DfException
    {
        // Zone markers are searched only after the T, so the '-' signs inside the date part are
        // never read as a negative offset. A Z wins over '+', and '+' wins over '-'.
        int indexofT = date.indexOf("T"); // T demarcates date and time
        int indexofOtherZoneSpecIndicator = -1;
        String timeZone = null;
        
        if (indexofT != -1) // if there is a T
        {
        	if ((indexofOtherZoneSpecIndicator = date.indexOf("Z", indexofT)) > -1) // zulu time
        		timeZone = "GMT-0";
        	else if ((indexofOtherZoneSpecIndicator = date.indexOf("+", indexofT)) > -1) // positive GMT time
        	{
        		// Everything after the sign becomes the zone id; "2020-01-02T10:00:00+05:00" gives
        		// "GMT+05:00". If the pattern carries the offset too, the id becomes longer than
        		// the offset alone and TimeZone.getTimeZone turns an unknown id into GMT.
        		String timeString = date.substring(indexofOtherZoneSpecIndicator+1, date.length());
        		timeZone = "GMT+" + timeString;
        	}
        	else if ((indexofOtherZoneSpecIndicator = date.indexOf("-", indexofT)) > -1) // negative GMT time
        	{
        		String timeString = date.substring(indexofOtherZoneSpecIndicator+1, date.length());
        		timeZone = "GMT-" + timeString;
        	}
        }
        else // no time part present
        throw DfException.newIllegalDateFormatException(date);
        
    	return timeZone;
    }
    
    /**
     * sets the specified property to the specified time value
     * @param nodeKey         key to specify operation node to work on
     * @param attributeName    name of the attribute/property to set
     * @param value    the value to set on the attribute/property
     * @param dateFormatString    the format of the value
     * @throws Exception
     */
    public void setTime(DfNodeMappingKey nodeKey, String attributeName, String value, String dateFormatString) throws Exception, DfException
    {
        DfInboundOperationNode opNode = (DfInboundOperationNode)getNodeMappingValue(nodeKey);
       
        if (!m_encodeReservedXMLChars) // if the values are NOT to be encoded, do replacement
            value = this.replaceCharReference(value);

        DfInboundOperationObject opObj = (DfInboundOperationObject)opNode.getOperationObject();
        DfBasicAttributes basicAtts = (DfBasicAttributes)opObj.getOpProperties().getPersistentProps();

        // An empty or null value skips zone parsing and goes through the plain DfTime constructor
        // with the format string.
        if (isTimeSpecified(dateFormatString) && (value != null && value.length() > 0)) // the date is time sensitive
        {
            String timeZone = parseDate(value);

            // a Z in the format is dropped, the time zone is taken from the value
            SimpleDateFormat simpleDF = null;
            int indexofZ = -1;
            if ((indexofZ = dateFormatString.indexOf("Z")) > -1)
            {
                simpleDF = new SimpleDateFormat(dateFormatString.substring(0, indexofZ));
            } else
            {
                simpleDF = new SimpleDateFormat(dateFormatString);
            }
			
            if (timeZone != null)
                simpleDF.setTimeZone(TimeZone.getTimeZone(timeZone));
            basicAtts.putTime(attributeName, new DfTime(simpleDF.parse(value)));
        } else // the datetime is not time sensitive, just formatting it
        {
            basicAtts.putTime(attributeName, new DfTime(value, dateFormatString));
        }
    }

    /**
     * attach a business policy to the given object with the specified 
     * state and audit/enforce scope.
     * @param nodeKey         key to specify operation node to work on
     * @param policyName name of the business policy to be attached to the object
     * @param state state of the business policy to be attached to the object
     * @param scope scope of the business policy to be attached to the object
     */
    public void attachBusinessPolicy(DfNodeMappingKey nodeKey, String policyName, String state, String scope) throws Exception, DfException
    {
        IDfId policyId = null;
        DfInboundOperationNode opNode = (DfInboundOperationNode)getNodeMappingValue(nodeKey);
        
        // Extract the objectid of the business policy
        if (DfUtil.isObjectId(policyName))
        {
            // the business policy to attach to is in an object ID form
            policyId = new DfId(policyName);
        } else
        {
            // need to lookup the object id of the business policy object
            String folderPath = null;
            String objectName = null;
            // With no '/' in the name, pos is -1, the whole name becomes the object name and
            // the folder path stays empty, so the missing folder is reported below.
            int pos = policyName.lastIndexOf("/");
            objectName = policyName.substring(pos + 1, policyName.length());
            folderPath = (pos < 0) ? DfConstants.EMPTY_STRING : policyName.substring(0, pos);

            IDfFolder folder = (pos < 0) ? null : opNode.getSession().getFolderByPath(folderPath);
            if (folder == null)
            {
                // folder does not exist
                String errorMsg = null;
                errorMsg = DfOperationError.getStringForErrorCode(1067);
                errorMsg = DfResources.doStringSubstitution(errorMsg, "%FOLDER_PATH%", folderPath);
                // A folder that is missing is reported with error 1067 and nothing is thrown;
                // policyId stays null, so no policy gets attached below.
                opNode.getOperation().reportError(opNode, 1067, errorMsg, null);
                
            } else
            {
                IDfId folderId = folder.getObjectId();
                String qualString = "dm_policy"
                                    + " where FOLDER(ID(\'" + folderId.toString()
                                    + "\')) and object_name=\'" + objectName.replace("'", "''")
                                    + "\'";
                policyId = opNode.getSession().getIdByQualification(qualString);
                if ((null == policyId) || policyId.isNull())
                {
                    // policy does not exist in the folder
                    String errorMsg = null;
                    errorMsg = DfOperationError.getStringForErrorCode(1080);
                    errorMsg = DfResources.doStringSubstitution(errorMsg, "%POLICY%", objectName);
                    errorMsg = DfResources.doStringSubstitution(errorMsg, "%FOLDER_NAME%", folderPath);
                    opNode.getOperation().reportError(opNode, 1080, errorMsg, null);
                }
            }
        }

        // Associate the business policy to the operation object
        if ((policyId != null) && !policyId.isNull()
            && (state != null) && (state.length() > 0)
            && (scope != null))
        {
            opNode.getOperationObject().setXmlPolicyId(policyId);
            opNode.getOperationObject().setXmlPolicyState(state);
            opNode.getOperationObject().setXmlPolicyScope(scope);
        }
    }

  private static final JoinPoint.StaticPart ajc$tjp_47;
  private static final JoinPoint.StaticPart ajc$tjp_48;
  private static final JoinPoint.StaticPart ajc$tjp_49;
  private static final JoinPoint.StaticPart ajc$tjp_50;
  private static final JoinPoint.StaticPart ajc$tjp_51;
  private static final JoinPoint.StaticPart ajc$tjp_52;

  public DfNodeMappingKey getCurrentNodeMappingKey() {
    JoinPoint point = null;
    try {
      // Tracing hooks run only when tracing is enabled. The join point is built lazily, at most
      // once per call, and any exception is reported and then rethrown unchanged.
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null)
          point = Factory.makeJP(ajc$tjp_47, this, this);
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
      }
      // java.util.Stack.peek throws EmptyStackException when no entity is open, so this must only
      // be called between the start and end of an entity. The key is taken from the innermost open
      // entity, not from m_currentNode.
      DfNodeMappingKey key = getNodeMappingKey((IDfOperationNode)this.m_newEntityStack.peek());
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null)
          point = Factory.makeJP(ajc$tjp_47, this, this);
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(key, point);
      }
      return key;
    } catch (Throwable e) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null)
          point = Factory.makeJP(ajc$tjp_47, this, this);
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
      }
      throw e;
    }
  }

  public void setVirtualDocumentEditable(boolean makeNodeVDocEditable)
    throws Exception, DfException {
    JoinPoint point = null;
    Object result = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null)
          point = Factory.makeJP(ajc$tjp_48, this, this, Conversions.booleanObject(makeNodeVDocEditable));
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
      }
      // The current node must be a DfOperationNode whose operation object is inbound.
      DfInboundOperationObject operationObject = (DfInboundOperationObject)((DfOperationNode)this.m_currentNode).getOperationObject();

      // The object is marked VD-editable whatever the flag says; the flag only selects the
      // compound architecture below.
      operationObject.setIsVDEditable(true);

      // The compound architecture depends on whether the node itself is an XML document
      if (makeNodeVDocEditable) {
        // The XML format check runs against the current node's session, so the utility is rebound
        // to that session before isXML is called.
        this.m_xmlUtils.setSession(((DfOperationNode)this.m_currentNode).getSession());

        String format = ((DfOperationNode)this.m_currentNode).getFormat();

        // A null format is treated as non-XML.
        if ((format != null) && (this.m_xmlUtils.isXML(format)))
          operationObject.setCompoundArchitecture("XML 1.0/XDM 4.1E");
        else
          operationObject.setCompoundArchitecture("");
      }
      else {
        operationObject.setCompoundArchitecture("XML 1.0/XDM 4.1");
      }

      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null)
          point = Factory.makeJP(ajc$tjp_48, this, this, Conversions.booleanObject(makeNodeVDocEditable));
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
      }
      return;
    } catch (Throwable e) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null)
          point = Factory.makeJP(ajc$tjp_48, this, this, Conversions.booleanObject(makeNodeVDocEditable));
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
      }
      throw e;
    }
  }

  // A target is a repository path if it starts at an existing cabinet or under the operation's link base
  private boolean hasCabinetFolderPath(String target)
  {
    JoinPoint point = null;
    boolean result = false;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null)
          point = Factory.makeJP(ajc$tjp_49, this, this, target);
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
      }
      // A target starting with "/" is treated as absolute. Only its first segment is checked
      // against existing cabinets.
      if (target.startsWith("/")) {
        if (target.length() > 1) {
          int pos = target.indexOf("/", 1);
          if (pos != -1) {
            // For "/Cab/Docs/x.xml" the cabinet path is "/Cab".
            String cabinet = target.substring(0, pos);
            StringBuffer queryBuffer = new StringBuffer("dm_cabinet where any r_folder_path='");
            queryBuffer.append(DfUtil.escapeQuotedString(cabinet));
            queryBuffer.append("'");

            String queryStr = queryBuffer.toString();
            try
            {
              IDfId folderId = this.m_session.getIdByQualification(queryStr);
              if ((folderId == null) || (folderId.isNull()))
              {
                result = false;
              }
              else {
                result = true;
              }
            }
            catch (DfException e)
            {
              // A query failure is reported as "not a repository path" rather than propagated.
              result = false;
            }
          }
          else {
            // "/" alone and single-segment paths such as "/Cab" are accepted without any query.
            result = true;
          } } else { result = true;
        }
      }
      else {
        // The cast requires the operation to be inbound; any other operation type fails here with
        // ClassCastException.
        String linkBase = ((IInboundOperation)this.m_operation).getLinkBase();
        if (linkBase != null) {
          if (target.startsWith(linkBase)) {
            result = true;
          } else {
            result = false;
          } } else { result = false;
        } }

      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        Object returned = Conversions.booleanObject(result);
        if (point == null)
          point = Factory.makeJP(ajc$tjp_49, this, this, target);
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, point);
      }
      return result;
    } catch (Throwable e) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null)
          point = Factory.makeJP(ajc$tjp_49, this, this, target);
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
      }
      throw e;
    }
  }

  private IDfId getObjectIdFromCabinetFolderPath(IDfSession session, String target)
    throws DfException
  {
    String originalTarget = target;
    JoinPoint point = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null)
          point = Factory.makeJP(ajc$tjp_50, this, this, session, originalTarget);
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
      }
      IDfId id = null;
      lookup: {
        if (!target.startsWith("/")) {
          String linkBase = ((IInboundOperation)this.m_operation).getLinkBase();
          if (linkBase == null) {
            // With no link base, a relative target cannot be resolved, and null is returned
            // without querying.
            break lookup;
          }
          // A relative target is made absolute by stripping the link base prefix. With link base
          // "lb" and target "lb/Sub/a.xml" the lookup continues with "/Sub/a.xml". This relies on
          // hasCabinetFolderPath having confirmed that the prefix is present.
          target = target.substring(linkBase.length());
        }
        int position = target.lastIndexOf("/");
        // The position must be greater than zero, so a target directly under the root such as
        // "/a.xml" has no folder to query, and null is returned.
        if (position > 0) {
          String objectNameWithExtn = target.substring(position + 1);

          // The 46 is the character code of '.'. For "/Cab/Docs/report.xml" the name part is
          // "report.xml", objectName is "report" and extension is "xml".
          int extensionIndex = objectNameWithExtn.lastIndexOf(46);
          String objectName = (extensionIndex < 0) ? objectNameWithExtn : objectNameWithExtn.substring(0, extensionIndex);
          String extension = (extensionIndex < 0) ? DfConstants.EMPTY_STRING : objectNameWithExtn.substring(extensionIndex + 1);

          int allocationSize = target.length() + 128;
          StringBuffer qualification = new StringBuffer(allocationSize);
          qualification.append("select r_object_id, a_content_type, object_name from dm_sysobject where folder ('");
          qualification.append(DfUtil.escapeQuotedString(target.substring(0, position)));
          // Both the bare name and the name with its extension are matched, because the repository
          // object may be stored under either form.
          qualification.append("') and object_name IN('");
          qualification.append(DfUtil.escapeQuotedString(objectName));
          qualification.append("','");
          qualification.append(DfUtil.escapeQuotedString(objectNameWithExtn));
          qualification.append("')");
          qualification.append("order by object_name");

          DfQuery query = new DfQuery();
          query.setDQL(qualification.toString());

          IDfCollection collection = null;
          try
          {
            collection = query.execute(session, 0);
            // The first object whose content type maps to the requested file extension wins
            while (collection.next()) {
              String contentType = collection.getString(DfDocbaseConstants.A_CONTENT_TYPE);

              String fileExtension = DfOpUtils.getFileExtensionToUse(contentType, session);

              // Several objects can share a name in the folder. Only the one whose content type
              // maps to the same file extension as the target is returned, so "report" stored as a
              // PDF does not match "report.xml".
              if (fileExtension.equals(extension)) {
                id = collection.getId(DfDocbaseConstants.R_OBJECT_ID);
                break;
              }
            }
          }
          finally {
            if (collection != null)
              collection.close();
          }
        }
      }

      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null)
          point = Factory.makeJP(ajc$tjp_50, this, this, session, originalTarget);
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(id, point);
      }
      return id;
    } catch (Throwable e) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null)
          point = Factory.makeJP(ajc$tjp_50, this, this, session, originalTarget);
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
      }
      throw e;
    }
  }

  protected DfOperationObject createOperationObjectHelper(IDfOperationNode parentNode, IDfClientServerFile targetFile, IDfSysObject childSysObject)
    throws DfException
  {
    JoinPoint point = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null)
          point = Factory.makeJP(ajc$tjp_51, this, this, new Object[] { parentNode, targetFile, childSysObject });
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
      }
      // An object whose checkout can be cancelled starts read-only; otherwise it starts writable.
      DfOperationObject retval = this.m_nodeFactory.newOperationObject(childSysObject);
      if (retval.canCancelCheckout())
        retval.setIsReadOnly(true);
      else {
        retval.setIsReadOnly(false);
      }
      IDfServerFile serverFile = targetFile.getServerFile();
      IDfClientFile clientFile = targetFile.getClientFile();
      // At least one of the server file and the client file is required to build the file spec and
      // the map key.
      if ((null == clientFile) && (null == serverFile))
      {
        throw new IllegalArgumentException("null targetFile.getServerFile() and targetFile.getClientFile()");
      }
      if (serverFile == null) {
        // With no server file, an inbound server file is derived from the target so the object
        // always gets a file spec.
        IDfInboundServerFile inboundServerFile = DfContentPackageFactory.getInstance().newInboundServerFile(targetFile);

        retval.setFileSpec(inboundServerFile);
      }
      else
      {
        retval.setFileSpec(serverFile);
      }

      // The object is registered with the node factory, so later lookups by file or id can find
      // it.
      this.m_nodeFactory.addOperationObject(retval);
      retval.setSession(((DfOperationNode)parentNode).getSession());

      String operationName = this.m_operation.getName();
      // During an import, an object that already exists in the repository is forced read-only,
      // overriding the checkout-based choice above.
      if ((operationName.equalsIgnoreCase("Import")) && (childSysObject != null)) {
        retval.setIsReadOnly(true);
      }
      // The cache key is the server file's full path when present, otherwise the client file's.
      // createOperationObject only reads this map by server path.
      if (serverFile == null)
        this.m_targetObjectOperationObject.put(clientFile.getFullPath(), retval);
      else {
        this.m_targetObjectOperationObject.put(serverFile.getFullPath(), retval);
      }

      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null)
          point = Factory.makeJP(ajc$tjp_51, this, this, new Object[] { parentNode, targetFile, childSysObject });
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(retval, point);
      }
      return retval;
    } catch (Throwable e) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null)
          point = Factory.makeJP(ajc$tjp_51, this, this, new Object[] { parentNode, targetFile, childSysObject });
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
      }
      throw e;
    }
  }

  protected DfOperationObject createOperationObject(IDfOperationNode parentNode, IDfClientServerFile targetFile) throws DfException
  {
    JoinPoint point = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null)
          point = Factory.makeJP(ajc$tjp_52, this, this, parentNode, targetFile);
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
      }
      // Lookup order: this builder's path cache, then the factory by file, then the client
      // registry, then the factory by object id. A new object is created only when all of these
      // miss, so a file referenced twice shares one operation object.
      IDfServerFile serverFile = targetFile.getServerFile();
      DfOperationObject retval = null;
      DfOperationObject result;
      if (serverFile == null) {
        if (targetFile.getClientFile() == null)
        {
          // No message is given when both files are null.
          throw new DfException();
        }
        retval = createOperationObjectHelper(parentNode, targetFile, null);

        result = retval;
      }
      else {
        retval = (DfOperationObject)this.m_targetObjectOperationObject.get(serverFile.getFullPath());

        // A reused object has its read-only flag recomputed from the current checkout state.
        if (retval != null) {
          if (retval.canCancelCheckout())
            retval.setIsReadOnly(true);
          else {
            retval.setIsReadOnly(false);
          }
          result = retval;
        }
        else
        {
          retval = this.m_nodeFactory.getOperationObjectByFile(serverFile);

          if (retval != null) {
            if (retval.canCancelCheckout())
              retval.setIsReadOnly(true);
            else {
              retval.setIsReadOnly(false);
            }
            result = retval;
          }
          else
          {
            IDfClientRegistryInternal clientReg = this.m_operation.getClientRegistry();

            IDfId childObjectId = DfRegistryUtils.getObjectIdFromFilePath(clientReg, serverFile.getFullPath());

            // Files registered as viewed are checked out read-only
            boolean makeOperationObjectReadOnly = false;
            if (childObjectId != null) {
              IDfViewedObject viewedObj = clientReg.getViewedObjectByPath(serverFile.getFullPath());

              if (viewedObj != null) {
                makeOperationObjectReadOnly = true;
              }
              // A registry id that no longer resolves to an object, or whose fetch fails, is
              // dropped. The file is then handled as if it were unregistered.
              try {
                IDfPersistentObject objectSpecifiedInRegistry = ((DfOperationNode)parentNode).getSession().getObject(childObjectId);

                if (objectSpecifiedInRegistry == null)
                  childObjectId = null;
              }
              catch (DfException e)
              {
                childObjectId = null;
              }
            }

            if ((childObjectId != null) && ((retval = this.m_nodeFactory.getOperationObjectById(childObjectId)) != null))
            {
              // The viewed flag wins over checkout state: a viewed file stays read-only even when
              // its checkout cannot be cancelled.
              if ((makeOperationObjectReadOnly) || (retval.canCancelCheckout()))
                retval.setIsReadOnly(true);
              else {
                retval.setIsReadOnly(false);
              }
              result = retval;
            }
            else {
              IDfSysObject childSysObject = null;
              if (childObjectId != null) {
                // This cast assumes the registered object is a sysobject.
                childSysObject = (IDfSysObject)((DfOperationNode)parentNode).getSession().getObject(childObjectId);
              }
              retval = createOperationObjectHelper(parentNode, targetFile, childSysObject);

              // The helper's own read-only choice, including the import override, is replaced here
              // by the viewed and checkout rule.
              if ((makeOperationObjectReadOnly) || (retval.canCancelCheckout()))
                retval.setIsReadOnly(true);
              else {
                retval.setIsReadOnly(false);
              }
              // An existing server file replaces the spec set by the helper.
              if (serverFile.exists()) {
                retval.setFileSpec(serverFile);
              }
              else if (childSysObject == null) {
                String name = DfOpUtils.createValidBaseFileName(this.m_operation, serverFile.getName());

                ((DfInboundOperationObject)retval).setNewObjectName(name);
              }

              result = retval;
            }
          }
        }
      }

      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null)
          point = Factory.makeJP(ajc$tjp_52, this, this, parentNode, targetFile);
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
      }
      return result;
    } catch (Throwable e) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null)
          point = Factory.makeJP(ajc$tjp_52, this, this, parentNode, targetFile);
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
      }
      throw e;
    }
  }
    
    /**
     * Returns an inbound operation object constructed
     * from the specified target.
     * @param target the target or cabinet\folder
     * @return the operation object
     */
    protected DfOperationObject createOperationObject(IDfOperationNode toNode, String target) throws DfException
    {
        DfOperationObject operationObject                = null;
        IDfId           childObjectId                = null;
        DfFile                childFileSpec                = null;        
        String                anchorInDRL                  = null;
        boolean               targetIsDRL                  = false;
        boolean               makeOperationObjectReadOnly  = false;
        
        // first check if we've already encountered this target
        operationObject = (DfOperationObject) m_targetObjectOperationObject.get(target);
        if (operationObject != null)
        {
          if (operationObject.canCancelCheckout() || 
              operationObject.isReadOnly())
          {
        	  operationObject.setIsReadOnly(true);
          }
          else
          {
              operationObject.setIsReadOnly(false);
          }
          return operationObject;
        }
        
        // is the target an object id?
        if (DfUtil.isObjectId(target))
        {
            childObjectId = new DfId(target);
        }
        // check if the target is a file
        else
        {
            childFileSpec = new DfFile(target);
            if (!childFileSpec.exists())
            {
                childFileSpec = null;
                                                
                if (hasCabinetFolderPath(target))
                {
                    // get the object id from the cabinet/folder path;
                    // if nothing there, do nothing
                    childObjectId = getObjectIdFromCabinetFolderPath(((DfOperationNode)m_currentNode).getSession(), target);
                }
                else
                {
                    // is this a DRL?
                    DfDRL drl = null;
                    if (isDRL(target))
                    {
                        try
                        {
                            drl = new DfDRL(target);
                        }
                        catch (DfException ex)
                        {
                                childObjectId = null;
                            drl = null;
                        }
                    }
                    
                    // is this a file or a DRL?
                    if (drl != null && drl.isDRLValid())
                    // is a DRL
                    {
                                int typeOfObj = drl.typeOfObjSpec();
                                if (typeOfObj == 4)
                                {
                                    String objIdStr = drl.objSpec();
                                    IDfPersistentObject relationObj = 
                                        ((DfOperationNode)m_currentNode).getSession().getObject(new DfId(objIdStr));                                                
            
                                    m_parentId      = relationObj.getId(DfDocbaseConstants.PARENT_ID);
                                    m_orderNumber   = relationObj.getInt(DfDocbaseConstants.ORDER_NO);
                                    
                                    // is this a dmr_containment object?
                                    if (objIdStr.startsWith("05"))
                                    {
                                        m_relationType  =  DfDocbaseConstants.DMR_CONTAINMENT;
                                        m_relationName  =  DfConstants.EMPTY_STRING;
                                        m_childChronId  = relationObj.getId(DfDocbaseConstants.COMPONENT_ID);
                                        m_bindingLabel  = relationObj.getString(DfDocbaseConstants.VERSION_LABEL);
                                                                                                    
                                        // get anchor from the containment description
                                        anchorInDRL = DfXMLUtils.getAnchorFromDescription(relationObj.getString(DfDocbaseConstants.A_CONTAIN_DESC));
                                    }
                                    else
                                    {
                                        m_relationType  =  DfDocbaseConstants.DM_RELATION;
                                        m_relationName  = relationObj.getString(DfDocbaseConstants.RELATION_NAME);
                                        m_childChronId  = relationObj.getId(DfDocbaseConstants.CHILD_ID);
                                        m_bindingLabel  = relationObj.getString(DfDocbaseConstants.CHILD_LABEL);
                                        m_permanentLink = relationObj.getBoolean(DfDocbaseConstants.PERMANENT_LINK);
                                    
                                        // get anchor
                                        anchorInDRL = DfXMLUtils.getAnchorFromDescription(relationObj.getString(DfDocbaseConstants.DESCRIPTION));
                                    }
        
                                    String bindingLabel = m_bindingLabel;
                                    
                                    // if binding label is empty, use the parent's resolution label or "CURRENT"
                                    if (m_bindingLabel.length() == 0)
                                    {
                                        IDfId parentId = relationObj.getId(DfDocbaseConstants.PARENT_ID);
                                        if ((parentId != null) && (!parentId.isNull()))
                                        {
                                            IDfSysObject parObj = (IDfSysObject)                                                                
                                                                  ((DfOperationNode)toNode).getSession().getObject(parentId);
                                            bindingLabel = parObj.getResolutionLabel();
                                            if ((bindingLabel == null) || (bindingLabel.length() == 0))
                                            {
                                                bindingLabel = "CURRENT"; 
                                            }
                                        }
                                        else
                                        {
                                            bindingLabel = "CURRENT";
                                        }
                                    }
                                
                                    // get the object id from the version label
                                    String qualStr = "dm_sysobject(all) where i_chronicle_id='"+ quoteDqlLiteral(String.valueOf(m_childChronId)) +
                                                     "' and any r_version_label='" + quoteDqlLiteral(bindingLabel) + "'";
                                    IDfSysObject  sysObj = (IDfSysObject)
                                                          ((DfOperationNode)toNode).getSession().getObjectByQualification(qualStr);
                                    if (sysObj != null)
                                    {
                                    childObjectId = sysObj.getObjectId();
                                    }
                
                                    m_buildEdge = true;
                                }
                                // no, go with the object id
                                else if (typeOfObj == 0)
                                {
                                    IDfSysObject  sysObj = drl.getObject(((DfOperationNode)toNode).getSession());              
                                    if (sysObj != null)
                                    {
                                        childObjectId = sysObj.getObjectId();
                                    }
                                }
                                else if (typeOfObj == 3)
                                {
                                    String objId = drl.objSpec();
                                    childObjectId = new DfId(objId);                                
                                    
                                    // get the anchor
                                    anchorInDRL = drl.anchor();
                                }
                                else if (typeOfObj == 2)
                                {
                                    String chronId  = drl.objSpec();
                
                                    // get the object id from the version label
                                    String version  = drl.versionLabel();
                                    if (version.length() == 0)
                                    {
                                        version = drl.versionNumber();
                                    }
                
                                    // get the object id                        
                                    String queryStr = null;
                                    if (version.equalsIgnoreCase("CURRENT"))
                                    {
                                        queryStr = "dm_sysobject where i_chronicle_id='"+ quoteDqlLiteral(chronId) + "'" ;
                                    }
                                    else
                                    {
                                        queryStr = "dm_sysobject where i_chronicle_id='"+ quoteDqlLiteral(chronId) +
                                                   "' and any r_version_label='" + quoteDqlLiteral(version) + "'";
                                    }
                                    IDfSysObject  sysObj = (IDfSysObject)
                                                          ((DfOperationNode)toNode).getSession().getObjectByQualification(queryStr);
                                    if (sysObj != null)
                                    {
                                        childObjectId = sysObj.getObjectId();
                                    }
                                    
                                }
                                else if (typeOfObj == 1)
                                {
                                    String criteria = drl.objSpec();
                                    
                                    // create the query string
                                String queryStr = "select r_object_id from " + criteria;
                                IDfQuery query = new DfQuery();
                                query.setDQL(queryStr);
                                IDfCollection coll = query.execute(m_operation.getSession(), 1003);
                                try                            
                                {
                                    // if no object returned, report the error and throw
                                    if (!coll.next())
                                    {
                                            DfException dfEx = new DfException();
                                            String resultString = DfOperationError.getStringForErrorCode(1095);
                                            dfEx.setMessage(resultString);
                                            toNode.getOperation().reportError(
                                                    toNode,
                                                    1095,
                                                    resultString,
                                                    dfEx);
                            DfLogger.error(this, resultString, null, dfEx);
                        throw dfEx;
                                    }
                                    // get the object id
                                    childObjectId = coll.getId("r_object_id");
                                }
                                finally
                                {
                                    coll.close();
                                }                                
                                }
                                
                                // remember that this was a DRL
                        targetIsDRL = true;
                    }               
                    else
                    {
                        String serverPath = m_operation.getFilePathResolver().resolvePath(m_origNodeFilePath, target);
                        if (serverPath != null)
                        {
                            childFileSpec = new DfFile(serverPath);
                        }
                    }
                }
            }
        }
        
        // look for file object first
        if (childObjectId == null && childFileSpec != null)
        {
            // only look up a non-empty target
            if (target != null && target.length() > 0)
            {
                operationObject = m_nodeFactory.getOperationObjectByFile(childFileSpec);
            }                
            if (operationObject != null)                
            {                                                                    
                if (anchorInDRL != null)
                {
                    ((DfInboundOperationObject)operationObject).setAnchorInDRL(anchorInDRL);
                }
                
                if (operationObject.canCancelCheckout())
                {
                    operationObject.setIsReadOnly(true);
                }
                else
                {
                    operationObject.setIsReadOnly(false);
                }
                
                return operationObject;
            }
        }
                    
        // is the target a local file path?
        // check if it is in registry
        if (childObjectId == null)
        {
            if (target != null && target.length() > 0)
            {
                IDfClientRegistryInternal clientReg = m_operation.getClientRegistry();
                IDfViewedObject viewedObj = clientReg.getViewedObjectByPath(target);
                if (viewedObj != null)
                {                
                    makeOperationObjectReadOnly = true;
                }
                childObjectId = DfRegistryUtils.getObjectIdFromFilePath(clientReg, target);
                if (childObjectId != null)
                {
                    try
                    {
                        IDfPersistentObject objectSpecifiedInRegistry = ((DfOperationNode)toNode).getSession().getObject(childObjectId);
                        if (objectSpecifiedInRegistry == null)
                        {
                            childObjectId = null;
                        }
                    }
                    catch (DfException ex)
                    {
                        childObjectId = null;
                    }
                }
            }
        }
        
        // if we have an object id, find it in the operation object cache
        if (childObjectId != null)
        {
            operationObject = m_nodeFactory.getOperationObjectById(childObjectId);
            if (operationObject != null)
            {
                if (targetIsDRL)
                {
                    ((DfInboundOperationObject)operationObject).setIsDRL(true);    
                }
            
                if (anchorInDRL != null)
                {
                    ((DfInboundOperationObject)operationObject).setAnchorInDRL(anchorInDRL);
                }
                
                if (makeOperationObjectReadOnly ||
                    (targetIsDRL && operationObject.isReadOnly()) ||
                    operationObject.canCancelCheckout())
                {
                  operationObject.setIsReadOnly(true);    
                }
                else
                {
                  operationObject.setIsReadOnly(false);
                }
                          
                return operationObject;
            }
        }
        
        IDfSysObject childSysObject = null;
        // get the sysobject corresponding to the childObjectId that we now have
        if (childObjectId != null)
        {
            childSysObject = (IDfSysObject) ((DfOperationNode)toNode).getSession().getObject(childObjectId);
        }
        
        // still not found in the operation object cache, create a new one and save in the cache
        operationObject = m_nodeFactory.newOperationObject(childSysObject);
        m_nodeFactory.addOperationObject(operationObject);
        
        // update file object
        if (target != null  && target.length() > 0)
        {
            DfFile targetFile = new DfFile(target);
            if (targetFile.exists() || (childFileSpec != null && childFileSpec.exists()))
            {
                operationObject.setFileSpec(childFileSpec);
            }
            else if(childSysObject == null)
                        {
                        String name = DfOpUtils.createValidBaseFileName(m_operation, target);
                        ((DfInboundOperationObject)operationObject).setNewObjectName(name);
                        }
            
        }
        
        // set attributes on the operation object
        operationObject.setSession(((DfOperationNode)toNode).getSession());
        String operationName = m_operation.getName();
        if (operationName.equalsIgnoreCase("Import"))
        {
            // an import of an existing object is marked read-only
        if (childSysObject != null)
        {
            makeOperationObjectReadOnly = true;
        }                 
        }

        if (targetIsDRL  || makeOperationObjectReadOnly || operationObject.canCancelCheckout())
        {
            operationObject.setIsReadOnly(true);
        }
        else
        {
            operationObject.setIsReadOnly(false);
        }
        
        if (targetIsDRL)
        {
            ((DfInboundOperationObject)operationObject).setIsDRL(true);
        }
        
        m_targetObjectOperationObject.put(target, operationObject);
        
        if (anchorInDRL != null)
        {
            ((DfInboundOperationObject)operationObject).setAnchorInDRL(anchorInDRL);
        }
                
        return operationObject;
    }

    /**
     * Checks if the given string is a DRL.
     * @return true if the string is a DRL, false otherwise
     */
    protected static boolean isDRL(String drl)
    {        
        return (drl != null && drl.indexOf("dctm:") != -1);
    }

    /**
     * Doubles single quotes so the value can be placed inside a quoted DQL string literal.
     */
    private static String quoteDqlLiteral(String value)
    {
        if (value == null)
        {
            return null;
        }
        StringBuffer buf = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            buf.append(c);
            if (c == '\'')
            {
                buf.append('\'');
            }
        }
        return buf.toString();
    }
        
    /**
     * Calculates the next edge id.  
     * The next edge id is just a sequence number represented as a hex string.
     */
    protected IDfId getNextEdgeId()
    {
        StringBuffer edgeId = null;
        
        synchronized (this)
        {
            edgeId = new StringBuffer(Long.toHexString(m_nextEdgeId++));
            if (m_nextEdgeId == Long.MAX_VALUE)
            {
                m_nextEdgeId = 1;
            }
        }
        
        // now make sure we have 16 hex characters by padding w/leading zeros as
        // necessary
        edgeId.insert(0, "0000000000000000".substring(0, 16 - edgeId.length()));
        
        // create a DfId out of the edge id string and return
        return new DfId(edgeId.toString());
    }
    
    
    /**
     * Returns the file path for the specified target.
     * @param target the target
     * @return the file path on the local node
     */
    String getFilePathForRemoteMode(String target) throws DfException
    {
        if (target.startsWith("file:"))
        {
            try
            {
                URL fileUrl = new URL(target);
                DfFile file = new DfFile(fileUrl.getFile());
                target = file.getFullPath();
            }
            catch (MalformedURLException ex)
            {
                DfException dfExp = new DfException(ex);
                dfExp.setMessage(ex.getMessage());
                DfLogger.error(this, ex.getMessage(), null, dfExp);
                throw dfExp;
            }
        }
            
        IDfFile parentFileSpec = null;
                
        for (int i = m_newEntityStack.size() - 1; i >= 0; i--)
        {
            IDfOperationNode parentNode = (IDfOperationNode) m_newEntityStack.elementAt(i);
            parentFileSpec = ((DfOperationNode)parentNode).getFile();
            
            if (parentFileSpec != null)
                 break;
        }
        
        if (parentFileSpec == null)
        {
            throw new DfException("DFC_XML_UNABLE_TO_DETERMINE_FILE", new Object[]{target});
        }
        
        String targetPath = m_remoteModeFileMapping.getTargetPath(target, parentFileSpec.getFullPath(), null);
        
        return targetPath;
    }

	public String getSessionID() throws Exception
	{
		return m_operation.getSession().getSessionId();
	}

	// Collects a repeating attribute value per node key and attribute name
	private void handleRepeatingAttrs(DfNodeMappingKey nodeMappingKey, String attrName, IDfValue val)
			throws DfException
	{
		// m_nodeMappingKeyRepAttrs maps each node key to a map from attribute name to the list of
		// its values.
		HashMap nodeMappingKeyRepAttrs = (HashMap) m_nodeMappingKeyRepAttrs
				.get(nodeMappingKey);
		// The per-key map is created lazily, so only keys that received at least one repeating
		// value appear in m_nodeMappingKeyRepAttrs.
		if (nodeMappingKeyRepAttrs == null)
		{
			nodeMappingKeyRepAttrs = new HashMap();
			m_nodeMappingKeyRepAttrs.put(nodeMappingKey, nodeMappingKeyRepAttrs);
		}
		// Values for one attribute name accumulate in arrival order into a single list, so a
		// repeated attribute keeps every occurrence, duplicates included.
		IDfList vals = (IDfList) nodeMappingKeyRepAttrs.get(attrName);
		if (vals == null)
		{
			vals = new DfList();
			nodeMappingKeyRepAttrs.put(attrName, vals);
		}
		vals.append(val);
	}

	// Applies the collected repeating attribute values to the persistent properties of each node
	private void setRepeatingAttrsOnNodes() throws DfException
	{
		Set nodeMappingKeys = m_nodeMappingKeyRepAttrs.keySet();
		for (Iterator iter = nodeMappingKeys.iterator(); iter.hasNext();)
		{
			DfNodeMappingKey nodeMappingKey = (DfNodeMappingKey) iter.next();
			// Each collected key must map to an operation node; a missing mapping fails here with
			// a null dereference or cast error.
			DfOperationObject operationObject = ((DfOperationNode) getNodeMappingValue(nodeMappingKey))
					.getOperationObject();
			HashMap repeatingAttrs = (HashMap) m_nodeMappingKeyRepAttrs
					.get(nodeMappingKey);
			if (repeatingAttrs != null)
			{
				Set attrNames = repeatingAttrs.keySet();
				for (Iterator it = attrNames.iterator(); it.hasNext();)
				{
					String name = (String) it.next();
					IDfList vals = (IDfList) repeatingAttrs.get(name);
					DfBasicAttributes attrs = (DfBasicAttributes) operationObject.getOpProperties()
							.getPersistentProps();
					// The whole collected list replaces the attribute's repeating values in one
					// call rather than appending one value at a time.
					attrs.setRepeatingValues(name, vals);
				}

			}
		}

	}

    static {
        Factory factory = new Factory("DfNodeTreeBuilder.java", DfNodeTreeBuilder.class);
        ajc$tjp_47 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCurrentNodeMappingKey", "com.seldevia.xml.DfNodeTreeBuilder", "", "", "", "com.seldevia.xml.common.DfNodeMappingKey"), 0);
        ajc$tjp_48 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setVirtualDocumentEditable", "com.seldevia.xml.DfNodeTreeBuilder", "boolean:", "makeNodeVDocEditable:", "java.lang.Exception:com.seldevia.fc.common.DfException:", "void"), 0);
        ajc$tjp_49 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "hasCabinetFolderPath", "com.seldevia.xml.DfNodeTreeBuilder", "java.lang.String:", "target:", "", "boolean"), 0);
        ajc$tjp_50 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getObjectIdFromCabinetFolderPath", "com.seldevia.xml.DfNodeTreeBuilder", "com.seldevia.fc.client.IDfSession:java.lang.String:", "session:target:", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfId"), 0);
        ajc$tjp_51 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "createOperationObjectHelper", "com.seldevia.xml.DfNodeTreeBuilder", "com.seldevia.operations.IDfOperationNode:com.seldevia.operations.contentpackage.IDfClientServerFile:com.seldevia.fc.client.IDfSysObject:", "parentNode:targetFile:childSysObject:", "com.seldevia.fc.common.DfException:", "com.seldevia.operations.impl.DfOperationObject"), 0);
        ajc$tjp_52 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "createOperationObject", "com.seldevia.xml.DfNodeTreeBuilder", "com.seldevia.operations.IDfOperationNode:com.seldevia.operations.contentpackage.IDfClientServerFile:", "parentNode:targetFile:", "com.seldevia.fc.common.DfException:", "com.seldevia.operations.impl.DfOperationObject"), 0);
    }


    /**
     * Writes XML text to the writer on top of the writers' stack.
     */
    public void write(String text) throws IOException
    {
        m_currentWriter.write(text);
    }

    /**
     * Replaces the predefined entity and character references of the reserved XML characters
     * with the characters themselves.
     */
    private String replaceCharReference(String value)
    {
        if (value == null || value.indexOf(s_ampChar) < 0)
            return value;
        String[][] refs = {{s_lt, s_ltChar}, {s_ltCharRef, s_ltChar}, {s_gt, s_gtChar}, {s_gtCharRef, s_gtChar},
            {s_apos, s_aposChar}, {s_aposCharRef, s_aposChar}, {s_quot, s_quotchar}, {s_quotCharRef, s_quotchar},
            {s_amp, s_ampChar}, {s_ampCharRef, s_ampChar}};
        // &amp; comes last, so "&amp;lt;" becomes "&lt;" and not "<".
        for (int i = 0; i < refs.length; i++)
            value = m_xmlUtils.replace(value, refs[i][0], refs[i][1]);
        return value;
    }

    /**
     * Expands the references to the entities declared in the document's internal DTD subset.
     */
    private String replaceInternalEntity(String value)
    {
        if (value == null || m_internalDoctypeDeclHash == null || value.indexOf(s_ampChar) < 0)
            return value;
        Enumeration names = m_internalDoctypeDeclHash.keys();
        while (names.hasMoreElements()) {
            String name = (String) names.nextElement();
            value = m_xmlUtils.replace(value, s_ampChar + name + ";", (String) m_internalDoctypeDeclHash.get(name));
        }
        return value;
    }

    /**
     * Makes the id of a chunk from its link: the link, the builder's hash and a counter, so ids
     * made by different builders never clash.
     */
    private String generateChunkID(String link, int hash)
    {
        synchronized (DfNodeTreeBuilder.class) {
            return link + "_" + hash + "_" + (s_nextChunkId++);
        }
    }

    private static long s_nextChunkId;

    /**
     * The nodes this builder created (the root first), as a list.
     */
    public IDfList getAllCreatedNodes() throws DfException
    {
        IDfList nodes = new DfList();
        for (int i = 0; i < m_createdNodes.size(); i++)
            nodes.append(m_createdNodes.elementAt(i));
        return nodes;
    }

    /**
     * The XML text written for the root document, its chunks left out as entity references.
     */
    public String toString()
    {
        return m_writerStack.isEmpty() ? null : m_writerStack.firstElement().toString();
    }
}
