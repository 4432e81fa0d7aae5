package com.seldevia.operations.nodes.impl;

import com.seldevia.fc.common.DfObject;
import com.seldevia.fc.common.IDfProperties;
import com.seldevia.operations.IDfOperation;
import com.seldevia.operations.impl.DfOperationObject;
import com.seldevia.operations.nodes.internal.INodeContextInternal;
import java.util.HashMap;

public abstract class DfOperationNode extends DfObject implements IOperationNode
{

    protected IDfProperties m_properties;
    /**
     * Static, so a single counter is shared by every node instance loaded by this class loader; it
     * starts at zero.
     */
    private static long s_nextNodeId=0L;
    private IDfOperation m_oOperation;
    private DfOperationObject m_oOpObject;
    private byte m_macOption;
    private HashMap m_xmlAppMap;
    private INodeContextInternal m_nodeContext;


}
