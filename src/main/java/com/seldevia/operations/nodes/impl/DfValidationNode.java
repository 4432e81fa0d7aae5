package com.seldevia.operations.nodes.impl;

import com.seldevia.operations.impl.IOperation;
import com.seldevia.operations.nodes.outbound.impl.DfOutboundOperationNode;

/**
 * A node of the validation operation: an XML document to validate.
 */
public class DfValidationNode extends DfOutboundOperationNode
{
    /**
     * An outbound node, so the document's content goes to a local file as in an export.
     */
    public DfValidationNode(IOperation operation)
    {
        super(operation);
    }
}
