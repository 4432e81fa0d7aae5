package com.seldevia.operations.nodes.inbound.impl;

import com.seldevia.operations.impl.IOperation;

/**
 * A node of the cancel checkout operation: a checked out object and its local file.
 */
public class DfCancelCheckoutNode extends DfInboundOperationNode
{
    /**
     * Adds no state or behaviour to DfInboundOperationNode.
     */
    public DfCancelCheckoutNode(IOperation operation)
    {
        super(operation);
    }
}
