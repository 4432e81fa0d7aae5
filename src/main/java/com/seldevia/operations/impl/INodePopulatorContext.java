package com.seldevia.operations.impl;

import com.seldevia.operations.IDfNodePopulatorContext;
import com.seldevia.operations.internal.IOperationNodeTreeBuilder;

/**
 * The node factory and tree builder of an operation.
 */
public interface INodePopulatorContext extends IDfNodePopulatorContext
{
    /**
     * The tree builder of the operation this context serves.
     */
    IOperationNodeTreeBuilder getNodeTreeBuilder();
}
