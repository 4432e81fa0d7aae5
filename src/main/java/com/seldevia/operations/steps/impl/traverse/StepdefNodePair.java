package com.seldevia.operations.steps.impl.traverse;

import com.seldevia.operations.impl.IStepDefinition;
import com.seldevia.operations.nodes.impl.IOperationNode;

/**
 * A node and the definition of the step that applies to it.
 */
public class StepdefNodePair
{
    private IStepDefinition m_stepDef;
    private IOperationNode m_node;

    /**
     * Both are kept as given and never changed. The node is null when the step definition holds
     * for the operation as a whole.
     */
    public StepdefNodePair(IStepDefinition stepDef, IOperationNode node)
    {
        m_stepDef = stepDef;
        m_node = node;
    }

    public IStepDefinition getStepDef()
    {
        return m_stepDef;
    }

    /** The node, or null for a step that runs once for the whole operation */
    public IOperationNode getNode()
    {
        return m_node;
    }
}
