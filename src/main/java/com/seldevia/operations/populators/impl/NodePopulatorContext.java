/*
 * Gives one operation a node factory and a tree builder that share that same factory, and hands
 * the builder this context so the populators it makes reach the same factory and builder.
 */
package com.seldevia.operations.populators.impl;

import com.seldevia.operations.IDfOperationNodeFactory;
import com.seldevia.operations.impl.INodePopulatorContext;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.operations.internal.IOperationNodeTreeBuilder;

/**
 * The node factory and the tree builder of one operation.
 */
public class NodePopulatorContext implements INodePopulatorContext
{
    private OperationNodeFactory m_nodeFactory;
    private OperationNodeTreeBuilder m_nodeTreeBuilder;

    public NodePopulatorContext(IOperation operation)
    {
        m_nodeFactory = new OperationNodeFactory(operation);
        // The factory must exist first because the builder is given it; objects the builder
        // registers and objects made through getNodeFactory then land in one set of tables.
        m_nodeTreeBuilder = new OperationNodeTreeBuilder(operation, m_nodeFactory, this);
    }

    public IDfOperationNodeFactory getNodeFactory()
    {
        return m_nodeFactory;
    }

    public IOperationNodeTreeBuilder getNodeTreeBuilder()
    {
        return m_nodeTreeBuilder;
    }
}
