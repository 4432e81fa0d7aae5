package com.seldevia.operations;
import com.seldevia.fc.client.IDfModule;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfProperties;
import com.seldevia.fc.common.impl.DfNotSerializableProperties;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.impl.DfFile;
import com.seldevia.operations.impl.DfOperationPropertiesCache;
import com.seldevia.operations.impl.INodePopulatorContext;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.operations.impl.IOperationDefinition;
import com.seldevia.operations.impl.IOperationExecutionEngine;
import com.seldevia.operations.impl.OperationExecutionEngine;
import com.seldevia.operations.impl.config.ConfigManager;
import com.seldevia.operations.internal.IOperationNodeFactory;
import com.seldevia.operations.internal.IOperationNodeTreeBuilder;
import com.seldevia.operations.nodes.impl.IOperationNode;
import com.seldevia.operations.populators.impl.NodePopulatorContext;
import com.seldevia.operations.steps.impl.IOperationStep;
import java.util.HashMap;
import java.util.Map;

/**
 * Base class for operations.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public abstract class DfOperation implements IOperation, IDfModule
{

	/** Operation default definition */
	private IOperationDefinition m_opDefinition;

	/** Node tree builder */
	protected IOperationNodeTreeBuilder m_nodeTreeBuilder;

	/** Node factory */
	protected IOperationNodeFactory m_nodeFactory;

	/** Populator context for this operation */
	protected INodePopulatorContext m_populatorContext;

	/** The operation execution engine using to drive this operation */
	private IOperationExecutionEngine m_engine;

	/**
	 * Generic container for operation properties
	 */
	protected IDfProperties m_properties;

	/** cache for operation properties */
	private DfOperationPropertiesCache m_oCache;

	/** Nodes built for this operation */
	private IDfList m_nodes;

	/** object ids of the nodes of this operation, built on first request */
	private java.util.Hashtable<String, Boolean> m_objectIdList;

	/** Timeslices of progress */
	private int m_progressPercent;

	/** populator step */
	private IOperationStep m_populatorStep;

	/** the keys are docbase names, and the values are sessions */
	private Map<String, IDfSession> m_sessionMap;

	/** the keys are docbase names, and the values are definitions */
	private Map<String, IOperationDefinition> m_opDefinitionsMap;

	/**
	 * Compatibilty modes will allow this operation to handle certain things
	 * differently.
	 */
	private Boolean m_4_2CompatibiltyMode;

	public DfOperation()
	{
		m_4_2CompatibiltyMode = null;
		m_objectIdList = null;
		// Progress starts at one percent rather than zero.
		m_progressPercent = 1;
		m_populatorStep = null;
		m_sessionMap = new HashMap<>();
		m_opDefinitionsMap = new HashMap<>();
		m_nodes = null;
		m_oCache = new DfOperationPropertiesCache();
		m_properties = new DfNotSerializableProperties();
		// Passes this object to the context and engine before any subclass constructor has run, so
		// they see a partly built operation.
		setNodePopulatorContext(new NodePopulatorContext(this));
		setOperationExecutionEngine(new OperationExecutionEngine(this));
	}

	/** Set the default definition for this operation */
	public void setDefaultDefinition(IOperationDefinition definition)
	{
		m_opDefinition = definition;
		try
		{
			// The definition is also registered under the repository of the current session, so
			// getDefinition for that repository returns it without a lookup. If the docbase name
			// can't be resolved, only the default field is set.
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
		String docbaseName = getDocbaseName(session);
		// Definitions are cached per docbase name, so each repository is looked up at most once
		// while its entry stays non-null.
		IOperationDefinition def = (IOperationDefinition) m_opDefinitionsMap.get(docbaseName);
		if (null == def)
		{
			// On a cache miss the definition comes from the configuration manager for this
			// operation's name and context, and the result is stored even when it is null, which
			// leads to a new lookup on the next call.
			def = ConfigManager.getInstance().lookupOperation(getName(), getContext(), session);
			m_opDefinitionsMap.put(docbaseName, def);
		}
		return def;
	}

	/** Set the populator context for this operation */
	public void setNodePopulatorContext(INodePopulatorContext populatorContext)
	{
		// The factory and tree builder are taken from the context at the moment it is set, so they
		// stay in step with the context only when they are replaced through this method.
		m_nodeFactory = ((IOperationNodeFactory) populatorContext.getNodeFactory());
		m_nodeTreeBuilder = ((IOperationNodeTreeBuilder) populatorContext.getNodeTreeBuilder());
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
	 * Lazily builds a set of the node object ids and caches it on first call; later calls return
	 * the same table even if the nodes change afterwards. Nodes with a null or null-valued id are
	 * left out, and duplicate ids collapse into one key.
	 */
	public java.util.Hashtable<String, Boolean> getObjectIdList() throws DfException
	{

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

			if (objectId == null || objectId.isNull())
				continue;

			m_objectIdList.put(objectId.getId(), Boolean.TRUE);
		}
		return m_objectIdList;
	}

	/** Enable or disable remote mode */
	public void enableRemoteMode(boolean isModeremote) {

		m_properties.putBoolean("remote_mode_flag", isModeremote);

	}

	/** Returns true if remote mode is enabled for this operation */
	public boolean isEnabledRemoteMode()
	{
		boolean enabled;
		try
		{
			// A missing or unreadable flag counts as remote mode being disabled.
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
			// Stores the resolved full path when possible; if resolving fails, the path is stored
			// exactly as given.
			DfFile dir = new DfFile(dirPath);
			fullPath = dir.getFullPath();
		}
		catch (DfException ignored)
		{
			fullPath = dirPath;
		}

		m_properties.putString("remote_directory", fullPath);

	}
}
