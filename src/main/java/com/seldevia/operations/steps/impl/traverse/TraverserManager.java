package com.seldevia.operations.steps.impl.traverse;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.operations.impl.IOperationDefinition;
import com.seldevia.operations.impl.IStepDefinition;
import com.seldevia.operations.nodes.impl.IOperationNode;

/**
 * Walks the nodes of an operation for one step, giving each node the step definition that
 * applies to it. Parents come before their children, except for the Delete operation, which
 * handles children first. A step run once for the operation gives a single pair with no node.
 */
public class TraverserManager
{
    private IOperation m_operation;
    private IOperationDefinition m_definition;
    private String m_stepName;
    private IDfList m_nodes;
    private int m_nextIndex;
    private boolean m_childrenFirst;
    private boolean m_stepActionDone;

    public TraverserManager(String stepName, IOperation operation) throws DfException
    {
        m_operation = operation;
        m_stepName = stepName;
        m_definition = operation.getDefinition(operation.getSession());
        m_nodes = operation.getNodes();
        // Only an operation named exactly "Delete" is walked backwards.
        m_childrenFirst = "Delete".equals(operation.getName());
        m_nextIndex = 0;
        // every node runs this step afresh
        for (int i = 0; i < m_nodes.getCount(); i++)
            ((IOperationNode) m_nodes.get(i)).setHasDoneStep(false);
    }

    /** The next node and its step definition, or null when the step is done */
    public StepdefNodePair getNextStepDefNodePair() throws DfException
    {
        // With no operation definition there is nothing to run.
        if (m_definition == null)
            return null;
        // A definition with a null context means the step runs once for the whole operation. It
        // gives one pair with no node, and the nodes are not walked.
        IStepDefinition stepActionDef = m_definition.getStepDefinition(m_stepName, null);
        if (stepActionDef != null)
        {
            if (m_stepActionDone)
                return null;
            m_stepActionDone = true;
            return new StepdefNodePair(stepActionDef, null);
        }
        while (m_nextIndex < m_nodes.getCount())
        {
            // Backwards for Delete. With 3 nodes, m_nextIndex 0, 1, 2 gives index 2, 1, 0.
            int index = m_childrenFirst ? m_nodes.getCount() - 1 - m_nextIndex : m_nextIndex;
            m_nextIndex++;
            IOperationNode node = (IOperationNode) m_nodes.get(index);
            IStepDefinition stepDef = m_definition.getStepDefinition(m_stepName, node.getContext());
            // Nodes whose context has no definition for this step are skipped.
            if (stepDef != null)
                return new StepdefNodePair(stepDef, node);
        }
        return null;
    }
}
