/*
 * An abstract base for repository operations: it gathers objects as a tree of nodes, runs the
 * steps named in a per-repository definition over them through an execution engine, and records
 * errors and per-object failures. Most shared state lives in one property bag, m_properties, under
 * string keys: the session, the monitor, the root nodes, the error list, the failure table, the
 * package item maps, the file path resolver and the client registry. A few flags and caches are
 * plain fields. Objects enter through add or addPackage, which pass them to the tree builder, drop
 * the flattened node cache and report progress. execute then requires a session, fills the nodes
 * from package items and runs the engine. Subclasses supply createNode and createOperationObject.
 */
package com.seldevia.operations;
import com.seldevia.fc.client.IDfModule;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfProperties;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.impl.DfOperationPropertiesCache;
import com.seldevia.operations.impl.INodePopulatorContext;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.operations.impl.IOperationDefinition;
import com.seldevia.operations.impl.IOperationExecutionEngine;
import com.seldevia.operations.impl.config.IOperationContext;
import com.seldevia.operations.internal.IOperationNodeFactory;
import com.seldevia.operations.internal.IOperationNodeTreeBuilder;
import com.seldevia.operations.steps.impl.IOperationStep;
import java.util.Hashtable;
import java.util.Map;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.impl.DfNotSerializableProperties;
import com.seldevia.operations.impl.DfFile;
import com.seldevia.operations.impl.DfFilePathResolver;
import com.seldevia.operations.impl.OperationExecutionEngine;
import com.seldevia.operations.impl.config.ConfigManager;
import com.seldevia.operations.nodes.impl.IOperationNode;
import com.seldevia.operations.populators.impl.NodePopulatorContext;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfException;
import com.seldevia.operations.contentpackage.IDfContentPackage;
import com.seldevia.operations.contentpackage.IDfContentPackageItem;
import com.seldevia.operations.impl.DfContentPackageItemMap;
import com.seldevia.operations.impl.DfOpConstants;
import com.seldevia.operations.impl.DfOpResources;
import com.seldevia.operations.impl.DfOperationError;
import com.seldevia.operations.impl.DfOperationObject;
import com.seldevia.operations.steps.impl.OperationStep;
import com.seldevia.registry.DfClientRegistry;
import com.seldevia.registry.IDfClientRegistryInternal;
import java.io.File;
import org.aspectj.lang.JoinPoint.StaticPart;
import org.aspectj.runtime.reflect.Factory;

@Visibility(visibility = VisibilityType.PUBLIC)
public abstract class DfOperation implements IOperation, IDfModule {
    
    /**
     * Cache from a directory path string to a Boolean write-protected answer, created on first use
     * by isWriteProtected so each directory is checked on disk once.
     */
    private Hashtable m_oWriteProtectedDirs;
    /**
     * Null means never set; get4_2CompatibiltyMode then works the answer out from the server
     * version on each call without storing it here.
     */
    private Boolean m_4_2CompatibiltyMode;
    
    /**
     * Narrowed to a byte by setMacOption and widened back by getMacOption, so values outside
     * -128..127 wrap; for example, 200 reads back as -56.
     */
    protected byte m_macOption;
    
    /**
     * Default definition returned by getDefaultDefinition; getDefinition reads only
     * m_opDefinitionsMap, which setDefaultDefinition also fills when a session is known.
     */
    private IOperationDefinition m_opDefinition;
    /**
     * Context passed to ConfigManager when getDefinition looks up a definition that is not yet
     * cached.
     */
    private IOperationContext m_operationContext;
    /**
     * Taken from the populator context in setNodePopulatorContext; add() hands every new object to
     * this builder.
     */
    protected IOperationNodeTreeBuilder m_nodeTreeBuilder;
    /**
     * Also taken from the populator context; getSession falls back to the operation objects this
     * factory holds.
     */
    protected IOperationNodeFactory m_nodeFactory;
    protected INodePopulatorContext m_populatorContext;
    /**
     * Engine whose execute() result becomes the base of this operation's execute() result.
     */
    private IOperationExecutionEngine m_engine;
    /**
     * ORed with the RecordInlineDescendents property in isInlineRegistryProcessingRequired, so
     * either one switches inline recording on.
     */
    private boolean m_enableRegistryUpdatesForInlineDescendants;
    /**
     * Read by shouldGetFilePathFromRegistry; when true, file paths are not taken from the
     * registry.
     */
    private boolean m_disableRegistryUpdates;
    private boolean m_shouldPopulateWithReferences;
    /**
     * Set directly through setIsAborted, by abort(), and by reportError or updateProgressReport
     * when the monitor asks to stop; execute returns false while it is set.
     */
    private boolean m_isAborted;
    /**
     * Property bag shared by nearly every method. It holds live objects such as the session,
     * monitor and lists, which is why a non-serializable implementation is used.
     */
    protected IDfProperties m_properties;
    /**
     * Per-operation cache that setSession keeps pointed at the current session.
     */
    private DfOperationPropertiesCache m_oCache;
    /**
     * Flattened list of all nodes built by getNodes. Null means it must be rebuilt, and
     * clearCachedNodes sets it back to null after every change to the tree.
     */
    private IDfList m_nodes;
    /**
     * Object id string mapped to TRUE for each node that has an id. It is built from getNodes and
     * dropped with m_nodes, so it never outlives the tree it came from.
     */
    private Hashtable<String,Boolean> m_objectIdList;
    
    /**
     * Percent passed to the monitor while objects are added; it starts at 1 and only ever rises,
     * by one per report, up to MAX_PROGRESS_PERCENT.
     */
    private int m_progressPercent;
    /**
     * Progress is reported only when the node count is a multiple of this, for example at 100, 200
     * and 300 nodes.
     */
    private static final int NUMBER_OF_NODES_TO_REPORT_PROGRESS_DURING_ADD = 100;
    /**
     * Cap on the add-time percent, so the populate phase never reports more than 10.
     */
    private static final int MAX_PROGRESS_PERCENT = 10;
    
    /**
     * Non-iterative populate step, created once by getPopulatorStep and passed to the monitor with
     * each add-time progress report.
     */
    private IOperationStep m_populatorStep;
    /**
     * Repository name mapped to session, filled by addSession and read by getSession(String).
     */
    private Map<String,IDfSession> m_sessionMap;
    /**
     * Repository name mapped to definition, filled by setDefaultDefinition and on a lookup miss in
     * getDefinition.
     */
    private Map<String,IOperationDefinition> m_opDefinitionsMap;
    
    /**
     * enableRemoteMode and isEnabledRemoteMode use the same text as a literal, so the literal and
     * this constant must stay equal.
     */
    private static final String REMOTE_MODE_FLAG_KEY = "remote_mode_flag";
    private static final String REMOTE_DIRECTORY_KEY = "remote_directory";
    private static final String CLIENT_REG_FILE_KEY = "client_reg_file";
    
    /**
     * Name of a boolean property that, when true, also turns on inline descendant recording in
     * isInlineRegistryProcessingRequired.
     */
    public static final String RECORD_INLINE_DESCENDENTS =
        "RecordInlineDescendents";

	/**
	 * The property bag and the cache must exist before registerFilePathResolver writes into
	 * m_properties. NodePopulatorContext and OperationExecutionEngine receive this before any
	 * subclass constructor has run, so subclass fields still hold their default values at that
	 * point.
	 */
	public DfOperation()
	{
		m_4_2CompatibiltyMode = null;
		m_objectIdList = null;
		// Starting at 1 means the first progress report during add sends 2.
		m_progressPercent = 1;
		m_populatorStep = null;
		m_sessionMap = new HashMap<>();
		m_opDefinitionsMap = new HashMap<>();
		m_nodes = null;
		m_oCache = new DfOperationPropertiesCache();
		m_properties = new DfNotSerializableProperties();
		registerFilePathResolver(DfFilePathResolver.getInstance());
		setNodePopulatorContext(new NodePopulatorContext(this));
		setOperationExecutionEngine(new OperationExecutionEngine(this));
	}

	/** Set the default definition for this operation */
	public void setDefaultDefinition(IOperationDefinition definition)
	{
		// The plain field is set first, so getDefaultDefinition works even when no session is
		// known yet.
		m_opDefinition = definition;
		try
		{
			// The definition is also stored under the current session's repository, so
			// getDefinition for that repository returns it without asking ConfigManager. With no
			// session, getDocbaseName throws and the catch below leaves the map untouched.
			m_opDefinitionsMap.put(getDocbaseName(getSession()), definition);
		}
		catch (DfException exception)
		{
			// the definition is then only kept as the default one
		}
	}

	/** Get the default definition for this operation */
	public IOperationDefinition getDefaultDefinition()
	{
		return m_opDefinition;
	}

	/** Get the definition for this operation suitable for the repository of the given session */
	public IOperationDefinition getDefinition(IDfSession session)
			throws DfException
	{
		// Throws DfException for a null session, through getDocbaseName.
		String docbaseName = getDocbaseName(session);
		IOperationDefinition def = m_opDefinitionsMap.get(docbaseName);
		if (null == def)
		{
			// On a cache miss the definition is looked up by this operation's name and context for
			// the session's repository, then stored under the repository name so later calls for
			// the same repository skip the lookup.
			def = ConfigManager.getInstance().lookupOperation(getName(), getContext(), session);
			m_opDefinitionsMap.put(docbaseName, def);
		}
		return def;
	}

	/** Set the populator context for this operation */
	public void setNodePopulatorContext(INodePopulatorContext populatorContext)
	{
		// The factory and tree builder always come from the context passed in, so replacing the
		// context also replaces the builder used by add() and the factory used by getSession.
		m_nodeFactory = ((IOperationNodeFactory) populatorContext.getNodeFactory());
		m_nodeTreeBuilder = populatorContext.getNodeTreeBuilder();
		m_populatorContext = populatorContext;
	}

	/** Get the populator context for this operation */
	public INodePopulatorContext getNodePopulatorContext()
	{
		return m_populatorContext;
	}

	/** Set the operation execution engine for this operation */
	public void setOperationExecutionEngine(IOperationExecutionEngine engine)
	{
		m_engine = engine;
	}

	/** Get the operation execution engine for this operation */
	public IOperationExecutionEngine getOperationExecutionEngine()
	{
		return m_engine;
	}

	/**
	 * Builds the id table on first call and returns the same table until clearCachedNodes drops
	 * it.
	 */
	public java.util.Hashtable<String, Boolean> getObjectIdList() throws DfException
	{

		// A cached table is returned as is, so callers see it only as current as the last change
		// that went through clearCachedNodes.
		if (m_objectIdList != null)
			return m_objectIdList;
		IDfList nodes = getNodes();
		int nodeCount = nodes.getCount();

		m_objectIdList = new java.util.Hashtable<String, Boolean>();

		IOperationNode node = null;
		for (int idx = 0; idx < nodeCount; ++idx)
		{
			node = (IOperationNode) nodes.get(idx);

			IDfId objectId = node.getObjectId();

			// Nodes with no object yet, or with a null id, add no entry; for example, nodes for
			// objects with ids X and Y plus one node without an id give a table of two keys.
			if (objectId == null || objectId.isNull())
				continue;

			// Keys are id strings, so two nodes sharing one object produce a single entry.
			m_objectIdList.put(objectId.getId(), Boolean.TRUE);
		}
		return m_objectIdList;
	}

	/** Enable or disable remote mode */
	public void enableRemoteMode(boolean isModeremote) {

		// Stored in the property bag rather than in a field, so it travels with the other
		// properties of the operation.
		m_properties.putBoolean("remote_mode_flag", isModeremote);

	}

	/** Returns true if remote mode is enabled for this operation */
	public boolean isEnabledRemoteMode()
	{
		boolean enabled;
		try
		{
			// A failed read counts as remote mode being off.
			enabled = m_properties.getBoolean("remote_mode_flag");
		}
		catch (DfException ignored)
		{
			enabled = false;
		}
		return enabled;
	}

	/**
	 * Set the remote directory, stored as a full path when it can be resolved
	 */
	public void setRemoteDirectory(String dirPath) {

		String fullPath;
		try
		{
			// The path is normalised to DfFile's full path when it resolves, so getRemoteDirectory
			// returns the same form however the caller wrote it.
			DfFile dir = new DfFile(dirPath);
			fullPath = dir.getFullPath();
		}
		catch (DfException ignored)
		{
			// When resolution fails, the path is kept exactly as given rather than rejected.
			fullPath = dirPath;
		}

		m_properties.putString("remote_directory", fullPath);

	}

    /**
     * One join point descriptor per traced method, plus one for the constructor; all are filled in
     * the static block below.
     */
    private static final StaticPart ajc$tjp_0;
    private static final StaticPart ajc$tjp_1;
    private static final StaticPart ajc$tjp_2;
    private static final StaticPart ajc$tjp_3;
    private static final StaticPart ajc$tjp_4;
    private static final StaticPart ajc$tjp_5;
    private static final StaticPart ajc$tjp_6;
    private static final StaticPart ajc$tjp_7;
    private static final StaticPart ajc$tjp_8;
    private static final StaticPart ajc$tjp_9;
    private static final StaticPart ajc$tjp_10;
    private static final StaticPart ajc$tjp_11;
    private static final StaticPart ajc$tjp_12;
    private static final StaticPart ajc$tjp_13;
    private static final StaticPart ajc$tjp_14;
    private static final StaticPart ajc$tjp_15;
    private static final StaticPart ajc$tjp_16;
    private static final StaticPart ajc$tjp_17;
    private static final StaticPart ajc$tjp_18;
    private static final StaticPart ajc$tjp_19;
    private static final StaticPart ajc$tjp_20;
    private static final StaticPart ajc$tjp_21;
    private static final StaticPart ajc$tjp_22;
    private static final StaticPart ajc$tjp_23;
    private static final StaticPart ajc$tjp_24;
    private static final StaticPart ajc$tjp_25;
    private static final StaticPart ajc$tjp_26;
    private static final StaticPart ajc$tjp_27;
    private static final StaticPart ajc$tjp_28;
    private static final StaticPart ajc$tjp_29;
    private static final StaticPart ajc$tjp_30;
    private static final StaticPart ajc$tjp_31;
    private static final StaticPart ajc$tjp_32;
    private static final StaticPart ajc$tjp_33;
    private static final StaticPart ajc$tjp_34;
    private static final StaticPart ajc$tjp_35;
    private static final StaticPart ajc$tjp_36;
    private static final StaticPart ajc$tjp_37;
    private static final StaticPart ajc$tjp_38;
    private static final StaticPart ajc$tjp_39;
    private static final StaticPart ajc$tjp_40;
    private static final StaticPart ajc$tjp_41;
    private static final StaticPart ajc$tjp_42;
    private static final StaticPart ajc$tjp_43;
    private static final StaticPart ajc$tjp_44;
    private static final StaticPart ajc$tjp_45;
    private static final StaticPart ajc$tjp_46;
    private static final StaticPart ajc$tjp_47;
    private static final StaticPart ajc$tjp_48;
    private static final StaticPart ajc$tjp_49;
    private static final StaticPart ajc$tjp_50;
    private static final StaticPart ajc$tjp_51;
    private static final StaticPart ajc$tjp_52;
    private static final StaticPart ajc$tjp_53;
    private static final StaticPart ajc$tjp_54;
    private static final StaticPart ajc$tjp_55;
    private static final StaticPart ajc$tjp_56;
    private static final StaticPart ajc$tjp_57;
    private static final StaticPart ajc$tjp_58;
    private static final StaticPart ajc$tjp_59;
    private static final StaticPart ajc$tjp_60;
    private static final StaticPart ajc$tjp_61;
    private static final StaticPart ajc$tjp_62;
    private static final StaticPart ajc$tjp_63;
    private static final StaticPart ajc$tjp_64;
    private static final StaticPart ajc$tjp_65;
    private static final StaticPart ajc$tjp_66;
    private static final StaticPart ajc$tjp_67;
    private static final StaticPart ajc$tjp_68;
    private static final StaticPart ajc$tjp_69;
    private static final StaticPart ajc$tjp_70;
    private static final StaticPart ajc$tjp_71;
    private static final StaticPart ajc$tjp_72;
    private static final StaticPart ajc$tjp_73;
    private static final StaticPart ajc$tjp_74;
    private static final StaticPart ajc$tjp_75;
    private static final StaticPart ajc$tjp_76;

    // Join point descriptors for the method-execution and initialization tracing of this class.
    static {
        try {
            // The factory is tied to this class, and every descriptor below is made from it.
            Factory factory = new Factory("DfOperation.java", Class.forName("com.seldevia.operations.DfOperation"));
            ajc$tjp_0 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setDefaultDefinition", "com.seldevia.operations.DfOperation",
                    "com.seldevia.operations.impl.IOperationDefinition:", "opDefinition:", "", "void"), 53);
            ajc$tjp_1 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getDefaultDefinition", "com.seldevia.operations.DfOperation", "", "",
                    "", "com.seldevia.operations.impl.IOperationDefinition"), 67);
            ajc$tjp_10 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setRemoteDirectory", "com.seldevia.operations.DfOperation",
                    "java.lang.String:", "dirPath:", "", "void"), 173);
            ajc$tjp_11 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getRemoteDirectory", "com.seldevia.operations.DfOperation", "", "",
                    "", "java.lang.String"), 188);
            ajc$tjp_12 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setClientRegistryFile", "com.seldevia.operations.DfOperation",
                    "java.lang.String:", "filePath:", "", "void"), 198);
            ajc$tjp_13 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getClientRegistryFile", "com.seldevia.operations.DfOperation", "", "",
                    "", "java.lang.String"), 205);
            ajc$tjp_14 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "registerFilePathResolver", "com.seldevia.operations.DfOperation",
                    "com.seldevia.operations.IDfFilePathResolver:", "filePathResolver:", "", "void"), 215);
            ajc$tjp_15 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getFilePathResolver", "com.seldevia.operations.DfOperation", "", "",
                    "", "com.seldevia.operations.IDfFilePathResolver"), 225);
            ajc$tjp_16 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getNode", "com.seldevia.operations.DfOperation",
                    "com.seldevia.operations.contentpackage.IDfContentPackageItem:", "item:", "",
                    "com.seldevia.operations.IDfOperationNode"), 236);
            ajc$tjp_17 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "registerClientRegistry", "com.seldevia.operations.DfOperation",
                    "com.seldevia.registry.IDfClientRegistryInternal:", "clientReg:", "", "void"), 241);
            ajc$tjp_18 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getClientRegistry", "com.seldevia.operations.DfOperation", "", "",
                    "com.seldevia.fc.common.DfException:", "com.seldevia.registry.IDfClientRegistryInternal"), 248);
            ajc$tjp_19 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "enableRegistryUpdatesForInlineDescendants",
                    "com.seldevia.operations.DfOperation", "boolean:", "shouldEnableRegUpdates:", "", "void"), 263);
            ajc$tjp_2 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getDefinition", "com.seldevia.operations.DfOperation",
                    "com.seldevia.fc.client.IDfSession:", "session:", "com.seldevia.fc.common.DfException:",
                    "com.seldevia.operations.impl.IOperationDefinition"), 79);
            ajc$tjp_20 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isInlineRegistryProcessingRequired",
                    "com.seldevia.operations.DfOperation", "", "", "com.seldevia.fc.common.DfException:", "boolean"),
                    271);
            ajc$tjp_21 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "add", "com.seldevia.operations.DfOperation", "java.lang.Object:",
                    "newObject:", "com.seldevia.fc.common.DfException:", "com.seldevia.operations.IDfOperationNode"),
                    304);
            ajc$tjp_22 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getName", "com.seldevia.operations.DfOperation", "", "",
                    "com.seldevia.fc.common.DfException:", "java.lang.String"), 309);
            ajc$tjp_23 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getOperationType", "com.seldevia.operations.DfOperation", "", "",
                    "com.seldevia.fc.common.DfException:", "java.lang.String"), 314);
            ajc$tjp_24 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getRootNodes", "com.seldevia.operations.DfOperation", "", "",
                    "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfList"), 319);
            ajc$tjp_25 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "removeNode", "com.seldevia.operations.DfOperation",
                    "com.seldevia.operations.IDfOperationNode:", "nodeToRemove:",
                    "com.seldevia.fc.common.DfException:", "void"), 324);
            ajc$tjp_26 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("21", "getNodes", "com.seldevia.operations.DfOperation", "", "",
                    "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfList"), 329);
            ajc$tjp_27 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("21", "clearCachedNodes", "com.seldevia.operations.DfOperation", "", "", "",
                    "void"), 337);
            ajc$tjp_28 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "execute", "com.seldevia.operations.DfOperation", "", "",
                    "com.seldevia.fc.common.DfException:", "boolean"), 342);
            ajc$tjp_29 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "createOperationStep", "com.seldevia.operations.DfOperation",
                    "java.lang.String:boolean:", "stepName:isIterative:", "",
                    "com.seldevia.operations.steps.impl.IOperationStep"), 348);
            ajc$tjp_3 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setNodePopulatorContext", "com.seldevia.operations.DfOperation",
                    "com.seldevia.operations.impl.INodePopulatorContext:", "populatorContext:", "", "void"), 93);
            ajc$tjp_30 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getSteps", "com.seldevia.operations.DfOperation", "", "",
                    "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfList"), 353);
            ajc$tjp_31 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getProperties", "com.seldevia.operations.DfOperation", "", "",
                    "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfProperties"), 371);
            ajc$tjp_32 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "logError", "com.seldevia.operations.DfOperation",
                    "com.seldevia.operations.IDfOperationError:", "error:", "com.seldevia.fc.common.DfException:",
                    "void"), 378);
            ajc$tjp_33 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "reportError", "com.seldevia.operations.DfOperation",
                    "com.seldevia.operations.IDfOperationNode:int:java.lang.String:com.seldevia.fc.common.IDfException:",
                    "node:errorCode:message:dfException:", "com.seldevia.fc.common.DfException:", "void"), 390);
            ajc$tjp_34 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getDescription", "com.seldevia.operations.DfOperation", "", "",
                    "com.seldevia.fc.common.DfException:", "java.lang.String"), 439);
            ajc$tjp_35 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "succeeded", "com.seldevia.operations.DfOperation",
                    "java.lang.Object:", "object:", "com.seldevia.fc.common.DfException:", "boolean"), 446);
            ajc$tjp_36 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setOperationMonitor", "com.seldevia.operations.DfOperation",
                    "com.seldevia.operations.IDfOperationMonitor:", "monitor:",
                    "com.seldevia.fc.common.DfException:", "com.seldevia.operations.IDfOperationMonitor"), 586);
            ajc$tjp_37 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "abort", "com.seldevia.operations.DfOperation", "", "",
                    "com.seldevia.fc.common.DfException:", "void"), 609);
            ajc$tjp_38 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "disableRegistryUpdates", "com.seldevia.operations.DfOperation",
                    "boolean:", "disableRegistryUpdates:", "", "void"), 622);
            ajc$tjp_39 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "areDisabledRegistryUpdates", "com.seldevia.operations.DfOperation",
                    "", "", "", "boolean"), 627);
            ajc$tjp_4 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getNodePopulatorContext", "com.seldevia.operations.DfOperation", "",
                    "", "", "com.seldevia.operations.impl.INodePopulatorContext"), 100);
            ajc$tjp_40 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "enablePopulateWithReferences", "com.seldevia.operations.DfOperation",
                    "boolean:", "shouldPopulateWithReferences:", "", "void"), 640);
            ajc$tjp_41 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isEnabledPopulateWithReferences",
                    "com.seldevia.operations.DfOperation", "", "", "", "boolean"), 645);
            ajc$tjp_42 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isAborted", "com.seldevia.operations.DfOperation", "", "", "",
                    "boolean"), 650);
            ajc$tjp_43 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setIsAborted", "com.seldevia.operations.DfOperation", "boolean:",
                    "isAborted:", "", "void"), 655);
            ajc$tjp_44 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "canUndo", "com.seldevia.operations.DfOperation", "", "",
                    "com.seldevia.fc.common.DfException:", "boolean"), 661);
            ajc$tjp_45 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setSession", "com.seldevia.operations.DfOperation",
                    "com.seldevia.fc.client.IDfSession:", "session:", "com.seldevia.fc.common.DfException:", "void"),
                    666);
            ajc$tjp_46 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getSession", "com.seldevia.operations.DfOperation", "", "", "",
                    "com.seldevia.fc.client.IDfSession"), 675);
            ajc$tjp_47 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getContext", "com.seldevia.operations.DfOperation", "", "", "",
                    "com.seldevia.operations.IDfOperationContext"), 680);
            ajc$tjp_48 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setContext", "com.seldevia.operations.DfOperation",
                    "com.seldevia.operations.impl.config.IOperationContext:", "opContext:", "", "void"), 685);
            ajc$tjp_49 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "resetErrors", "com.seldevia.operations.DfOperation", "", "",
                    "com.seldevia.fc.common.DfException:", "void"), 692);
            ajc$tjp_5 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setOperationExecutionEngine", "com.seldevia.operations.DfOperation",
                    "com.seldevia.operations.impl.IOperationExecutionEngine:", "engine:", "", "void"), 105);
            ajc$tjp_50 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getErrors", "com.seldevia.operations.DfOperation", "", "",
                    "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfList"), 706);
            ajc$tjp_51 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "addRootNode", "com.seldevia.operations.DfOperation",
                    "com.seldevia.operations.IDfOperationNode:", "node:", "com.seldevia.fc.common.DfException:",
                    "void"), 721);
            ajc$tjp_52 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getOperationCache", "com.seldevia.operations.DfOperation", "", "", "",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache"), 726);
            ajc$tjp_53 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getObjects", "com.seldevia.operations.DfOperation", "", "",
                    "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfList"), 733);
            ajc$tjp_54 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "updateProgressReport", "com.seldevia.operations.DfOperation",
                    "com.seldevia.operations.IDfOperationNode:int:", "node:noOfNodesCreated:",
                    "com.seldevia.fc.common.DfException:", "void"), 766);
            ajc$tjp_55 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getOperationMonitor", "com.seldevia.operations.DfOperation", "", "",
                    "", "com.seldevia.operations.IDfOperationMonitor"), 798);
            ajc$tjp_56 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "addPackage", "com.seldevia.operations.DfOperation",
                    "com.seldevia.operations.contentpackage.IDfContentPackage:", "contentPkg:",
                    "com.seldevia.fc.common.DfException:", "com.seldevia.operations.IDfOperationNode"), 815);
            ajc$tjp_57 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "createNode", "com.seldevia.operations.DfOperation", "", "",
                    "com.seldevia.fc.common.DfException:", "com.seldevia.operations.IDfOperationNode"), 833);
            ajc$tjp_58 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "createOperationObject", "com.seldevia.operations.DfOperation", "", "",
                    "com.seldevia.fc.common.DfException:", "com.seldevia.operations.impl.DfOperationObject"), 839);
            ajc$tjp_59 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "addSession", "com.seldevia.operations.DfOperation",
                    "com.seldevia.fc.client.IDfSession:", "session:", "", "void"), 844);
            ajc$tjp_6 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getOperationExecutionEngine", "com.seldevia.operations.DfOperation",
                    "", "", "", "com.seldevia.operations.impl.IOperationExecutionEngine"), 110);
            ajc$tjp_60 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getSession", "com.seldevia.operations.DfOperation",
                    "java.lang.String:", "repositoryName:", "", "com.seldevia.fc.client.IDfSession"), 865);
            ajc$tjp_61 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "getDocbaseName", "com.seldevia.operations.DfOperation",
                    "com.seldevia.fc.client.IDfSession:", "session:", "com.seldevia.fc.common.DfException:",
                    "java.lang.String"), 870);
            ajc$tjp_62 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "getPopulatorStep", "com.seldevia.operations.DfOperation", "", "", "",
                    "com.seldevia.operations.steps.impl.IOperationStep"), 882);
            ajc$tjp_63 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "populateNodesFromPkgItems", "com.seldevia.operations.DfOperation", "",
                    "", "com.seldevia.fc.common.DfException:", "void"), 891);
            ajc$tjp_64 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "isBeingAborted", "com.seldevia.operations.DfOperation", "", "",
                    "com.seldevia.fc.common.DfException:", "boolean"), 924);
            ajc$tjp_65 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "throwException", "com.seldevia.operations.DfOperation", "int:",
                    "exceptionNumber:", "com.seldevia.fc.common.DfException:", "void"), 936);
            ajc$tjp_66 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getResources", "com.seldevia.operations.DfOperation", "", "",
                    "com.seldevia.fc.common.DfException:", "com.seldevia.operations.impl.DfOpResources"), 961);
            ajc$tjp_67 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isWriteProtected", "com.seldevia.operations.DfOperation",
                    "java.lang.String:", "strDir:", "", "boolean"), 980);
            ajc$tjp_68 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "get4_2CompatibiltyMode", "com.seldevia.operations.DfOperation",
                    "com.seldevia.fc.client.IDfSession:", "session:", "com.seldevia.fc.common.DfException:",
                    "boolean"), 996);
            ajc$tjp_69 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "set4_2CompatibilityMode", "com.seldevia.operations.DfOperation",
                    "boolean:", "compatibilityMode:", "", "void"), 1006);
            ajc$tjp_7 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getObjectIdList", "com.seldevia.operations.DfOperation", "", "",
                    "com.seldevia.fc.common.DfException:", "java.util.Hashtable"), 117);
            ajc$tjp_70 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getContentPackageItemMap", "com.seldevia.operations.DfOperation", "",
                    "", "", "com.seldevia.operations.IDfContentPackageItemMapInternal"), 1017);
            ajc$tjp_71 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "addPkgItemToNodeMap", "com.seldevia.operations.DfOperation",
                    "com.seldevia.operations.contentpackage.IDfContentPackageItem:com.seldevia.operations.IDfOperationNode:",
                    "item:node:", "", "void"), 1022);
            ajc$tjp_72 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isCompoundDocument", "com.seldevia.operations.DfOperation",
                    "com.seldevia.operations.IDfOperationNode:", "node:", "com.seldevia.fc.common.DfException:",
                    "boolean"), 1027);
            ajc$tjp_73 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "shouldGetFilePathFromRegistry", "com.seldevia.operations.DfOperation",
                    "", "", "com.seldevia.fc.common.DfException:", "boolean"), 1039);
            ajc$tjp_74 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setMacOption", "com.seldevia.operations.DfOperation", "int:",
                    "option:", "", "void"), 1054);
            ajc$tjp_75 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getMacOption", "com.seldevia.operations.DfOperation", "", "", "",
                    "int"), 1059);
            // This is the only descriptor of kind initialization; all the others are
            // method-execution descriptors.
            ajc$tjp_76 = factory.makeSJP("initialization",
                    factory.makeConstructorSig("1", "com.seldevia.operations.DfOperation", "", "", ""), 1065);
            ajc$tjp_8 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "enableRemoteMode", "com.seldevia.operations.DfOperation", "boolean:",
                    "isModeremote:", "", "void"), 152);
            ajc$tjp_9 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isEnabledRemoteMode", "com.seldevia.operations.DfOperation", "", "",
                    "", "boolean"), 159);
        } catch (Throwable thrown) {
            // rethrow$ lets any Throwable, checked or not, leave the initializer unchanged instead
            // of being wrapped here.
            throw rethrow$(thrown);
        }
    }

    /** Returns the remote directory, or null when none was set */
    public String getRemoteDirectory()
    {
        String dir;
        try
        {
            // A failed read returns null, the same as when no directory was set.
            dir = m_properties.getString(REMOTE_DIRECTORY_KEY);
        }
        catch (DfException ignored)
        {
            dir = null;
        }
        return dir;
    }

    /** Set the path of the client registry file to use in remote mode */
    public void setClientRegistryFile(String filePath)
    {
        // The path is stored as given, with no resolution, unlike setRemoteDirectory.
        m_properties.putString(CLIENT_REG_FILE_KEY, filePath);
    }

    /** Returns the path of the client registry file, or null when none was set */
    public String getClientRegistryFile()
    {
        String filePath;
        try
        {
            // A failed read returns null.
            filePath = m_properties.getString(CLIENT_REG_FILE_KEY);
        }
        catch (DfException ignored)
        {
            filePath = null;
        }
        return filePath;
    }

    /** Register the resolver of the file references found in documents */
    public void registerFilePathResolver(IDfFilePathResolver filePathResolver)
    {
        // The constructor registers DfFilePathResolver's shared instance here, so a resolver is
        // present unless a caller replaces it.
        m_properties.put("OperationFilePathResolver", filePathResolver);
    }

    /** Returns the registered file path resolver, or null */
    public IDfFilePathResolver getFilePathResolver()
    {
        IDfFilePathResolver resolver;
        try
        {
            // The stored value is cast back to the resolver type; a failed read gives null.
            resolver = (IDfFilePathResolver) m_properties.get("OperationFilePathResolver");
        }
        catch (DfException ignored)
        {
            resolver = null;
        }
        return resolver;
    }

    /** Returns the node made from the given package item, or null */
    public IDfOperationNode getNode(IDfContentPackageItem item)
    {
        // Reads the map filled by addPkgItemToNodeMap, so the result is null for an item that was
        // never recorded.
        return getPkgItemNodeMap().get(item);
    }

    /** Register the client registry this operation uses instead of the default one */
    public void registerClientRegistry(IDfClientRegistryInternal clientReg)
    {
        m_properties.put("OperationClientRegistry", clientReg);
    }

    /**
     * Returns the registered client registry; the default registry of this client is made on
     * the first call when none was registered.
     */
    public IDfClientRegistryInternal getClientRegistry() throws DfException
    {
        IDfClientRegistryInternal clientReg = null;
        // containsProperty is checked first, so get is called only for a key that exists.
        if (m_properties.containsProperty("OperationClientRegistry"))
            clientReg = (IDfClientRegistryInternal) m_properties.get("OperationClientRegistry");
        if (clientReg == null)
        {
            // The default registry is stored through registerClientRegistry, so later calls return
            // this same instance rather than making a new one each time.
            clientReg = new DfClientRegistry();
            registerClientRegistry(clientReg);
        }
        return clientReg;
    }

    /** Enable or disable the registry updates of inline descendants */
    public void enableRegistryUpdatesForInlineDescendants(boolean shouldEnableRegUpdates)
    {
        m_enableRegistryUpdatesForInlineDescendants = shouldEnableRegUpdates;
    }

    /** True when the inline descendants are recorded in the registry */
    public boolean isInlineRegistryProcessingRequired() throws DfException
    {
        // Either the field or the property enables recording; getBoolean may throw DfException to
        // the caller.
        return m_enableRegistryUpdatesForInlineDescendants
                || m_properties.getBoolean(RECORD_INLINE_DESCENDENTS);
    }

    /**
     * Adds the object (a sysobject, a virtual document, an id, a file or a path) to this operation
     * and returns the root node made for it.
     */
    public IDfOperationNode add(Object newObject) throws DfException
    {
        // A null object is rejected before the builder is called, and the message carries the
        // operation name.
        if (newObject == null)
            throw new DfException("Cannot add a null object to the " + getName() + " operation");
        // The tree builder turns the object into a node and attaches it to the tree.
        IDfOperationNode node = m_nodeTreeBuilder.add(newObject);
        // The caches are cleared before counting, so the count below includes the node just added.
        clearCachedNodes();
        // Passes the total node count, not the number added in this call; an add that brings the
        // total to 200 therefore triggers a report.
        updateProgressReport(node, getNodes().getCount());
        return node;
    }

    /** The name of this operation, such as Import */
    public String getName() throws DfException
    {
        // An explicit OperationName property always wins over the name derived from the class.
        String name = m_properties.getString("OperationName");
        if (name == null || name.length() == 0)
        {
            // DfImportOperation is named Import
            name = getClass().getName();
            // For example, com.x.DfImportOperation becomes DfImportOperation, then
            // ImportOperation, then Import.
            name = name.substring(name.lastIndexOf('.') + 1);
            if (name.startsWith("Df"))
                name = name.substring(2);
            // The length test keeps a class named exactly Operation, such as DfOperation itself,
            // from being cut to an empty string; it stays Operation.
            if (name.endsWith("Operation") && name.length() > "Operation".length())
                name = name.substring(0, name.length() - "Operation".length());
        }
        return name;
    }

    /** The type of this operation, the same as its name */
    public String getOperationType() throws DfException
    {
        return getName();
    }

    /** The root nodes of this operation */
    public IDfList getRootNodes() throws DfException
    {
        // The list is created on first use and stored, so addRootNode and removeNode change this
        // same list.
        IDfList rootNodes = (IDfList) m_properties.get("OperationRootNodes");
        if (rootNodes == null)
        {
            rootNodes = new DfList();
            m_properties.put("OperationRootNodes", rootNodes);
        }
        return rootNodes;
    }

    /** Removes the node, and the nodes under it, from this operation */
    public void removeNode(IDfOperationNode nodeToRemove) throws DfException
    {
        // A node with no parent can only be a root, so it is removed from the root list; any other
        // node is detached from its parent.
        IDfOperationNode parent = nodeToRemove.getParent();
        if (parent == null)
        {
            IDfList rootNodes = getRootNodes();
            // findIndex gives -1 when the node is not a root, and nothing is removed in that case.
            int index = rootNodes.findIndex(nodeToRemove);
            if (index >= 0)
                rootNodes.remove(index);
        }
        else
        {
            ((IOperationNode) parent).removeChild(nodeToRemove);
        }
        // The flattened node list and the id table must be rebuilt after any removal.
        clearCachedNodes();
    }

    /** All the nodes of this operation, each root followed by the nodes under it */
    public synchronized IDfList getNodes() throws DfException
    {
        if (m_nodes == null)
        {
            IDfList nodes = new DfList();
            IDfList rootNodes = getRootNodes();
            for (int i = 0; i < rootNodes.getCount(); i++)
                appendNodeAndDescendants((IDfOperationNode) rootNodes.get(i), nodes);
            m_nodes = nodes;
        }
        return m_nodes;
    }

    /**
     * The findIndex scan makes a rebuild quadratic in the node count. It also stops the recursion
     * when a node is reached again.
     */
    private void appendNodeAndDescendants(IDfOperationNode node, IDfList nodes) throws DfException
    {
        // a node reached twice (a child shared by two parents) is listed once
        if (nodes.findIndex(node) >= 0)
            return;
        // The node is appended before its children are visited, which gives the parent-first order
        // getNodes promises.
        nodes.append(node);
        IDfList children = node.getChildren();
        for (int i = 0; i < children.getCount(); i++)
            appendNodeAndDescendants((IDfOperationNode) children.get(i), nodes);
    }

    /** Drops the node list and id list built from the nodes, so they are built again */
    public synchronized void clearCachedNodes()
    {
        // Both caches are dropped together, because m_objectIdList is built from m_nodes.
        m_nodes = null;
        m_objectIdList = null;
    }

    /**
     * Runs the steps of this operation over its nodes. Returns true when no error was recorded.
     */
    public boolean execute() throws DfException
    {
        // The session is checked first, so an operation with nothing to work in fails before any
        // node is touched.
        if (getSession() == null)
            throw new DfException("The " + getName() + " operation has no session");
        // Nodes are filled from their package items before the engine runs, so the steps see the
        // item settings.
        populateNodesFromPkgItems();
        boolean result = m_engine.execute();
        // A true engine result still becomes false if any error was logged or the operation was
        // aborted.
        return result && getErrors().getCount() == 0 && !isAborted();
    }

    /** Makes the step of this operation with the given name */
    public IOperationStep createOperationStep(String stepName, boolean isIterative)
    {
        // The step is bound to this operation under the given name.
        return new OperationStep(this, stepName);
    }

    /** The steps of this operation for the repository of its session, in the order they run */
    public IDfList getSteps() throws DfException
    {
        IDfList steps = new DfList();
        // Uses the definition for the current session's repository; with no session,
        // getDocbaseName throws.
        IOperationDefinition definition = getDefinition(getSession());
        if (definition != null)
        {
            // Steps keep the order of the definition's step names.
            for (String stepName : definition.getStepNames())
                steps.append(createOperationStep(stepName, true));
        }
        return steps;
    }

    /** The properties of this operation */
    public IDfProperties getProperties() throws DfException
    {
        // Returns the live bag itself, so a caller's changes affect this operation directly.
        return m_properties;
    }

    /** Adds the error to the errors of this operation */
    public void logError(IDfOperationError error) throws DfException
    {
        // getErrors creates the list on first use, so logging never fails for lack of a list.
        getErrors().append(error);
    }

    /**
     * Records an error on the node, tells the monitor of it, and records the failure of the
     * node's object for succeeded(). The operation is aborted when the monitor answers so.
     */
    public void reportError(IDfOperationNode node, int errorCode, String message, IDfException dfException)
            throws DfException
    {
        // The error is logged before the monitor is asked, so it stays in getErrors even when the
        // operation is then aborted.
        DfOperationError error = new DfOperationError(this, node, errorCode, message, dfException);
        logError(error);
        // The exception is passed to the logger only when it is also a Throwable; otherwise null
        // is passed.
        DfLogger.warn(this, error.getMessage(), null, dfException instanceof Throwable ? (Throwable) dfException : null);
        if (node instanceof IOperationNode)
        {
            // A failure table, created on first error, maps a key for the node's object to the
            // error code; succeeded reads it.
            IDfProperties objectFailures = (IDfProperties) m_properties.get("OperationFailedStepNamesByObject");
            if (objectFailures == null)
            {
                objectFailures = new DfNotSerializableProperties();
                m_properties.put("OperationFailedStepNamesByObject", objectFailures);
            }
            IOperationNode opNode = (IOperationNode) node;
            IDfId objectId = opNode.getObjectId();
            // A node is keyed by its object id string when it has a non-null id.
            if (objectId != null && !objectId.isNull())
                objectFailures.putInt(objectId.toString(), errorCode);
            IDfFile file = opNode.getFile();
            // A node is also keyed by its file's full path, so succeeded can answer for a file or
            // a path as well as for an id.
            if (file != null)
                objectFailures.putInt(file.getFullPath(), errorCode);
        }
        // getOperationMonitor never returns null; a default monitor is made if none was set.
        IDfOperationMonitor monitor = getOperationMonitor();
        // When the monitor answers ABORT, the abort flag is set and error 5000 is thrown, so the
        // caller's step unwinds at once.
        if (monitor.reportError(error) == IDfOperationMonitor.ABORT)
        {
            setIsAborted(true);
            throwException(5000);
        }
    }

    /** The description of this operation, or its name when it has none */
    public String getDescription() throws DfException
    {
        // An empty description is treated the same as a missing one.
        String description = m_properties.getString("Description");
        if (description == null || description.length() == 0)
            description = getName();
        return description;
    }

    /**
     * False when a failure was recorded for the object (a node, an id, a sysobject, a file or a
     * path); true otherwise.
     */
    public boolean succeeded(Object object) throws DfException
    {
        // Null and the case of no recorded failures both count as success.
        if (object == null)
            return true;
        IDfProperties objectFailures = (IDfProperties) m_properties.get("OperationFailedStepNamesByObject");
        if (objectFailures == null)
            return true;
        // Each type adds the key or keys under which reportError might have stored it; a node may
        // add both its id and its file path.
        IDfList keyList = new DfList();
        if (object instanceof IDfId)
            keyList.appendString(object.toString());
        if (object instanceof IDfSysObject)
            keyList.appendString(((IDfSysObject) object).getObjectId().toString());
        if (object instanceof String)
            keyList.appendString((String) object);
        if (object instanceof IDfFile)
            keyList.appendString(((IDfFile) object).getFullPath());
        if (object instanceof IOperationNode)
        {
            IOperationNode node = (IOperationNode) object;
            if (node.getObjectId() != null && !node.getObjectId().isNull())
                keyList.appendString(node.getObjectId().toString());
            if (node.getFile() != null)
                keyList.appendString(node.getFile().getFullPath());
        }
        for (int i = 0; i < keyList.getCount(); i++)
        {
            // Any one matching key is enough to report failure. For example, an error on a node
            // whose file is /tmp/a.doc makes succeeded("/tmp/a.doc") return false.
            if (objectFailures.containsProperty(keyList.getString(i)))
                return false;
        }
        return true;
    }

    /** Sets the monitor told of progress and errors; returns the monitor set before */
    public IDfOperationMonitor setOperationMonitor(IDfOperationMonitor monitor) throws DfException
    {
        // The previous monitor is read through getOperationMonitor, which makes a default on first
        // use, so a default monitor is returned even when none had been set.
        IDfOperationMonitor previous = getOperationMonitor();
        m_properties.put("OperationMonitor", monitor);
        return previous;
    }

    /** Undoes what the steps did, by running the abort step of this operation if it has one */
    public void abort() throws DfException
    {
        // The abort flag and the being-aborted property are both set before any step runs, so
        // isBeingAborted is true during the abort step.
        setIsAborted(true);
        m_properties.putBoolean("OperationIsBeingAborted", true);
        // Throws through getDocbaseName when there is no session.
        IOperationDefinition definition = getDefinition(getSession());
        // Only a definition that names an abort step gets one run; otherwise abort just sets the
        // flags.
        if (definition != null && definition.getStepNames().contains("abort"))
            createOperationStep("abort", true).execute();
    }

    /**
     * Read by shouldGetFilePathFromRegistry.
     */
    public void disableRegistryUpdates(boolean disableRegistryUpdates)
    {
        m_disableRegistryUpdates = disableRegistryUpdates;
    }

    public boolean areDisabledRegistryUpdates()
    {
        return m_disableRegistryUpdates;
    }

    public void enablePopulateWithReferences(boolean shouldPopulateWithReferences)
    {
        m_shouldPopulateWithReferences = shouldPopulateWithReferences;
    }

    public boolean isEnabledPopulateWithReferences()
    {
        return m_shouldPopulateWithReferences;
    }

    public boolean isAborted()
    {
        return m_isAborted;
    }

    public void setIsAborted(boolean isAborted)
    {
        m_isAborted = isAborted;
    }

    /** False by default; the operations that can undo what they did say so */
    public boolean canUndo() throws DfException
    {
        return false;
    }

    /** Sets the session this operation works in */
    public void setSession(IDfSession session) throws DfException
    {
        // The session is stored in the bag and also handed to the cache, so both see the same
        // session.
        m_properties.put("OperationSession", session);
        m_oCache.setSession(session);
        // A null session clears the default but leaves the per-repository sessions added earlier.
        if (session != null)
            addSession(session);
    }

    /**
     * The session set for this operation, else the session of the first object added to it, or
     * null when there is none.
     */
    public IDfSession getSession()
    {
        IDfSession session;
        try
        {
            session = (IDfSession) m_properties.get("OperationSession");
            // With no session set, the first non-null session among the factory's operation
            // objects is used; which one comes first follows the iteration order of that
            // collection.
            if (session == null && m_nodeFactory != null)
            {
                for (Object object : m_nodeFactory.getOperationObjects().values())
                {
                    session = ((DfOperationObject) object).getSession();
                    if (session != null)
                        break;
                }
            }
        }
        catch (DfException ignored)
        {
            // A failed read gives null, so callers such as execute report a missing session.
            session = null;
        }
        return session;
    }

    public IDfOperationContext getContext()
    {
        return m_operationContext;
    }

    public void setContext(IOperationContext opContext)
    {
        m_operationContext = opContext;
    }

    /** Forgets the errors recorded so far */
    public void resetErrors() throws DfException
    {
        // The list is emptied in place, so a reference obtained earlier from getErrors becomes
        // empty too.
        getErrors().removeAll();
        // Dropping the failure table makes succeeded return true again for every object.
        m_properties.remove("OperationFailedStepNamesByObject");
    }

    /** The errors recorded by this operation */
    public IDfList getErrors() throws DfException
    {
        // The list is created on first use under a shared constant key and stored, so every caller
        // appends to the same list.
        IDfList errors = (IDfList) m_properties.get(DfOpConstants.OPERATION_ERROR_LIST);
        if (errors == null)
        {
            errors = new DfList();
            m_properties.put(DfOpConstants.OPERATION_ERROR_LIST, errors);
        }
        return errors;
    }

    /** Adds the node as a root node of this operation */
    public void addRootNode(IDfOperationNode node) throws DfException
    {
        // The node list and id table are dropped so the new root and its subtree appear in
        // getNodes.
        getRootNodes().append(node);
        clearCachedNodes();
    }

    public DfOperationPropertiesCache getOperationCache()
    {
        return m_oCache;
    }

    /** The objects of the nodes, each listed once */
    public IDfList getObjects() throws DfException
    {
        // Nodes with no object are skipped, and an object reached through several nodes is listed
        // once, found by a linear findIndex scan.
        IDfList objects = new DfList();
        IDfList nodes = getNodes();
        for (int i = 0; i < nodes.getCount(); i++)
        {
            IDfSysObject object = ((IOperationNode) nodes.get(i)).getObject();
            if (object != null && objects.findIndex(object) < 0)
                objects.append(object);
        }
        return objects;
    }

    /**
     * Tells the monitor of the nodes added so far, every hundred nodes, up to ten percent of the
     * operation.
     */
    public void updateProgressReport(IDfOperationNode node, int noOfNodesCreated) throws DfException
    {
        // The monitor is fetched before the interval check, so a default monitor is made even when
        // no report is sent.
        IDfOperationMonitor monitor = getOperationMonitor();
        // A count of 0 also passes this test, since 0 % 100 is 0.
        if (noOfNodesCreated % NUMBER_OF_NODES_TO_REPORT_PROGRESS_DURING_ADD != 0)
            return;
        // Reports at counts 100, 200, ... send 2, 3, and so on; from the ninth report on, the
        // value stays at 10.
        if (m_progressPercent < MAX_PROGRESS_PERCENT)
            m_progressPercent++;
        // The same percent is passed for both progress values, with the populate step as the
        // current step.
        int retval = monitor.progressReport(this, m_progressPercent, getPopulatorStep(), m_progressPercent, node);
        // A return of -1 from the monitor aborts the operation and throws error 5000 out of add.
        if (retval == -1)
        {
            setIsAborted(true);
            throwException(5000);
        }
    }

    /** The monitor set for this operation; a default DfOperationMonitor is made on first use */
    public IDfOperationMonitor getOperationMonitor()
    {
        IDfOperationMonitor monitor;
        try
        {
            // A failed read falls through to making a default monitor.
            monitor = (IDfOperationMonitor) m_properties.get("OperationMonitor");
        }
        catch (DfException ignored)
        {
            monitor = null;
        }
        if (monitor == null)
        {
            monitor = new DfOperationMonitor();
            // The default monitor is stored, so later calls return the same instance.
            m_properties.put("OperationMonitor", monitor);
        }
        return monitor;
    }

    /**
     * Takes the settings of the package and adds a root node for each of its root items; the
     * nodes are then filled from their items. Returns the node of the last root item.
     */
    public IDfOperationNode addPackage(IDfContentPackage contentPkg) throws DfException
    {
        // The package is recorded before any of its items are added.
        populateOperationFromPackage(contentPkg);
        IDfOperationNode node = null;
        IDfEnumeration rootItems = contentPkg.getRootLevelItems();
        while (rootItems.hasMoreElements())
        {
            IDfContentPackageItem item = (IDfContentPackageItem) rootItems.nextElement();
            // Each item is mapped by its object id before the id is added, so
            // populateNodesFromPkgItems can later find the item for the new node.
            getContentPackageItemMap().addItem(item.getObjectId(), item);
            // Root items are added by object id, not as items; only the last returned node is
            // kept, so an empty package returns null.
            node = add(item.getObjectId());
        }
        // All nodes, including those from earlier adds, are filled from their items here.
        populateNodesFromPkgItems();
        return node;
    }

    public void populateOperationFromPackage(IDfContentPackage contentPackage) throws DfException
    {
        // Stores the package under a property key; subclasses may override this to take more
        // settings from it.
        m_properties.put("OperationContentPackage", contentPackage);
    }

    /**
     * Subclasses supply the concrete node type this operation uses.
     */
    public abstract IDfOperationNode createNode() throws DfException;

    /**
     * Subclasses supply the operation object type this operation uses.
     */
    public abstract DfOperationObject createOperationObject() throws DfException;

    /** Keeps the session for the repository it is connected to */
    public void addSession(IDfSession session)
    {
        try
        {
            // A later session for the same repository replaces the earlier one.
            m_sessionMap.put(getDocbaseName(session), session);
        }
        catch (DfException ignored)
        {
            // a session whose repository cannot be named is not kept
        }
    }

    /** The session kept for the repository, or the session of this operation */
    public IDfSession getSession(String repositoryName)
    {
        // A repository with no kept session falls back to the operation's session, which may be
        // null.
        IDfSession session = m_sessionMap.get(repositoryName);
        if (session == null)
            session = getSession();
        return session;
    }

    private String getDocbaseName(IDfSession session) throws DfException
    {
        // A null session is turned into a DfException, which callers such as setDefaultDefinition
        // and addSession catch.
        if (session == null)
            throw new DfException("No session");
        return session.getDocbaseName();
    }

    private IOperationStep getPopulatorStep()
    {
        // Created on first use and reused, so every progress report names the same step.
        if (m_populatorStep == null)
        {
            m_populatorStep = createOperationStep("populate", false);
            // The description is set once, when the step is made.
            m_populatorStep.getProperties().putString("Description", "Adding objects to the operation");
        }
        return m_populatorStep;
    }

    /**
     * Fills each node from a package item of its object; several nodes of one object each take
     * a different item.
     */
    protected void populateNodesFromPkgItems() throws DfException
    {
        // pkgItemSeenSet makes each item fill at most one node in a pass. With two nodes for one
        // object and items X and Y mapped to its id, the first node takes X, the second Y, and a
        // third node would take none.
        IDfList nodes = getNodes();
        HashSet<IDfContentPackageItem> pkgItemSeenSet = new HashSet<IDfContentPackageItem>();
        for (int i = 0; i < nodes.getCount(); i++)
        {
            IOperationNode node = (IOperationNode) nodes.get(i);
            // Nodes without an object id have no items to look up.
            if (node.getObjectId() == null)
                continue;
            Iterator<IDfContentPackageItem> items = getContentPackageItemMap().getItems(node.getObjectId());
            IDfContentPackageItem item = null;
            while (items.hasNext())
            {
                IDfContentPackageItem candidate = items.next();
                if (!pkgItemSeenSet.contains(candidate))
                {
                    item = candidate;
                    break;
                }
            }
            // A node whose items are all used already is left as it is.
            if (item != null)
            {
                node.populateNodeFromPkgItem(item);
                pkgItemSeenSet.add(item);
            }
        }
    }

    /** True when the operation was aborted or is being aborted */
    protected boolean isBeingAborted() throws DfException
    {
        // The being-aborted property covers the time from abort() onward, even if
        // setIsAborted(false) is called later.
        return isAborted() || m_properties.getBoolean("OperationIsBeingAborted");
    }

    /** Throws the exception of the given operation error number */
    public void throwException(int exceptionNumber) throws DfException
    {
        // The message comes from the operation error table for this number, so callers pass only
        // the code.
        throw new DfException(exceptionNumber, DfOperationError.getStringForErrorCode(exceptionNumber));
    }

    public DfOpResources getResources() throws DfException
    {
        // A new resources object is made on each call.
        return new DfOpResources();
    }

    /** True when the directory was found not writable by this operation */
    public boolean isWriteProtected(String strDir)
    {
        // A null directory is reported as not protected and not cached.
        if (strDir == null)
            return false;
        if (m_oWriteProtectedDirs == null)
            m_oWriteProtectedDirs = new Hashtable();
        Boolean isProtected = (Boolean) m_oWriteProtectedDirs.get(strDir);
        if (isProtected == null)
        {
            File dir = new File(strDir);
            // A directory that does not exist counts as not protected; an existing one that cannot
            // be written counts as protected.
            isProtected = Boolean.valueOf(dir.exists() && !dir.canWrite());
            // The answer is cached by path string, so later changes to the directory's permissions
            // are not seen by this operation.
            m_oWriteProtectedDirs.put(strDir, isProtected);
        }
        return isProtected.booleanValue();
    }

    /**
     * True when set so, or, when never set, when the repository of the session is older than 5.
     */
    public boolean get4_2CompatibiltyMode(IDfSession session) throws DfException
    {
        // Only an explicit setting is stored; the derived answer below is worked out again on
        // every call.
        if (m_4_2CompatibiltyMode == null)
        {
            boolean compatible = false;
            if (session != null)
            {
                String version = session.getServerVersion();
                // For example, a server version starting "4.3" gives '4', a digit below '5', so
                // the result is true; one starting "5.2" gives false.
                compatible = version != null && version.length() > 0 && version.charAt(0) < '5'
                        && Character.isDigit(version.charAt(0));
            }
            return compatible;
        }
        return m_4_2CompatibiltyMode.booleanValue();
    }

    public void set4_2CompatibilityMode(boolean compatibilityMode)
    {
        // Once set, this value overrides the version check for every session.
        m_4_2CompatibiltyMode = Boolean.valueOf(compatibilityMode);
    }

    /** The map of the ids made by this operation to the ids of the package items they came from */
    public IDfContentPackageItemMapInternal getContentPackageItemMap()
    {
        IDfContentPackageItemMapInternal map;
        try
        {
            // The map is created on first use and stored, so addPackage and
            // populateNodesFromPkgItems share it.
            map = (IDfContentPackageItemMapInternal) m_properties.get("OperationPackageItemMap");
            if (map == null)
            {
                map = new DfContentPackageItemMap();
                m_properties.put("OperationPackageItemMap", map);
            }
        }
        catch (DfException ignored)
        {
            // A failed read returns null.
            map = null;
        }
        return map;
    }

    /** Remembers which node was made from the package item */
    public void addPkgItemToNodeMap(IDfContentPackageItem item, IDfOperationNode node)
    {
        // Null items or nodes are ignored rather than stored.
        if (item != null && node != null)
            getPkgItemNodeMap().put(item, node);
    }

    @SuppressWarnings("unchecked")
    private Map<IDfContentPackageItem, IDfOperationNode> getPkgItemNodeMap()
    {
        Map<IDfContentPackageItem, IDfOperationNode> map;
        try
        {
            // The stored value is cast without checking; only this class writes that key in the
            // shown code.
            map = (Map<IDfContentPackageItem, IDfOperationNode>) m_properties.get("OperationPkgItemNodeMap");
            if (map == null)
            {
                map = new HashMap<IDfContentPackageItem, IDfOperationNode>();
                m_properties.put("OperationPkgItemNodeMap", map);
            }
        }
        catch (DfException ignored)
        {
            // After a failed read, a fresh map is returned without being stored, so entries put in
            // it are lost.
            map = new HashMap<IDfContentPackageItem, IDfOperationNode>();
        }
        return map;
    }

    /** True when the node's object is a compound document: it has children in this operation */
    public boolean isCompoundDocument(IDfOperationNode node) throws DfException
    {
        // Either the node's own compound marker or having children in this operation is enough.
        return ((IOperationNode) node).isNodeCompound() || node.getChildren().getCount() > 0;
    }

    /** True when the file paths of the nodes come from the client registry: not in remote mode */
    public boolean shouldGetFilePathFromRegistry() throws DfException
    {
        // Paths come from the registry only when remote mode is off and registry updates are not
        // disabled.
        return !isEnabledRemoteMode() && !areDisabledRegistryUpdates();
    }

    public void setMacOption(int option)
    {
        // The int is narrowed to a byte and keeps only its low eight bits.
        m_macOption = (byte) option;
    }

    public int getMacOption()
    {
        return m_macOption;
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without being declared. The
     * RuntimeException return type exists only so that callers can write throw rethrow$(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
