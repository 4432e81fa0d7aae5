package com.seldevia.operations.nodes.impl;

import com.seldevia.operations.impl.IOperation;

/**
 * A node of the delete operation: an object to destroy.
 */
public class DfDeleteNode extends DfOperationNode
{
    /**
     * Adds no state or behaviour to DfOperationNode.
     */
    public DfDeleteNode(IOperation operation)
    {
        super(operation);
    }
}
