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

/**
 * Abstract base that is both an IOperation and an IDfModule. It cannot be instantiated directly,
 * so each concrete operation must subclass it.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public abstract class DfOperation implements IOperation, IDfModule {
    
    private Hashtable m_oWriteProtectedDirs;
    /**
     * This is a Boolean object, not a primitive, so it can also be null, a third state distinct
     * from true and false.
     */
    private Boolean m_4_2CompatibiltyMode;
    
    protected byte m_macOption;
    
    private IOperationDefinition m_opDefinition;
    private IOperationContext m_operationContext;
    protected IOperationNodeTreeBuilder m_nodeTreeBuilder;
    protected IOperationNodeFactory m_nodeFactory;
    protected INodePopulatorContext m_populatorContext;
    private IOperationExecutionEngine m_engine;
    private boolean m_enableRegistryUpdatesForInlineDescendants;
    private boolean m_disableRegistryUpdates;
    private boolean m_shouldPopulateWithReferences;
    private boolean m_isAborted;
    protected IDfProperties m_properties;
    private DfOperationPropertiesCache m_oCache;
    private IDfList m_nodes;
    /**
     * Hashtable rejects null keys and null values, so every entry needs a non-null String id and a
     * non-null Boolean.
     */
    private Hashtable<String,Boolean> m_objectIdList;
    
    private int m_progressPercent;
    private static final int NUMBER_OF_NODES_TO_REPORT_PROGRESS_DURING_ADD = 100;
    private static final int MAX_PROGRESS_PERCENT = 10;
    
    private IOperationStep m_populatorStep;
    private Map<String,IDfSession> m_sessionMap;
    private Map<String,IOperationDefinition> m_opDefinitionsMap;
    
    private static final String REMOTE_MODE_FLAG_KEY = "remote_mode_flag";
    private static final String REMOTE_DIRECTORY_KEY = "remote_directory";
    private static final String CLIENT_REG_FILE_KEY = "client_reg_file";
    
    /**
     * Other code matches this key by its exact text, including the "Descendents" spelling, so
     * changing the literal breaks those lookups.
     */
    public static final String RECORD_INLINE_DESCENDENTS =
        "RecordInlineDescendents";

}
