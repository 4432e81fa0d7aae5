package com.seldevia.operations.nodes.outbound.impl;

import com.seldevia.operations.impl.IOperation;

/**
 * A node of the predictive caching operation.
 */
public class DfPredictiveCachingNode extends DfOutboundOperationNode
{
    public DfPredictiveCachingNode(IOperation operation)
    {
        // Adds no state or behaviour to DfOutboundOperationNode.
        super(operation);
    }
}
