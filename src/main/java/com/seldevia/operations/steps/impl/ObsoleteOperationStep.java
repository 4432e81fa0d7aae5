package com.seldevia.operations.steps.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfProperties;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfProperties;
import com.seldevia.operations.IDfNodeAction;
import com.seldevia.operations.IDfOperation;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.operations.impl.ObsoleteObjectFactory;
import com.seldevia.operations.nodeactions.impl.INodeAction;
import com.seldevia.operations.nodes.impl.IOperationNode;

/**
 * A step of an operation built on the obsolete framework. Its properties hold its "Name", its
 * "Description", its "Operation" and the class names of its "NodeActions"; by default it runs
 * those actions on every node of the operation.
 */
public class ObsoleteOperationStep implements IOperationStep
{
    private IDfProperties m_properties;
    private boolean m_stepDone;

    public ObsoleteOperationStep() throws DfException
    {
        m_properties = new DfProperties();
    }

    public IDfProperties getProperties()
    {
        return m_properties;
    }

    public IDfOperation getOperation() throws DfException
    {
        return (IDfOperation) m_properties.get("Operation");
    }

    public String getName() throws DfException
    {
        return m_properties.getString("Name");
    }

    public String getDescription() throws DfException
    {
        String description = m_properties.getString("Description");
        // A missing or empty description falls back to the name.
        return (description == null || description.length() == 0) ? getName() : description;
    }

    /**
     * Tells the operation's monitor that the step reached the node, the nodeIndex-th of
     * nodeCount; the operation is aborted when the monitor asks so.
     */
    protected void progressReport(IDfOperationNode node, int nodeCount, int nodeIndex) throws DfException
    {
        IDfOperation operation = getOperation();
        // Counts nodes from one. With 4 nodes, index 0 gives 25 and index 3 gives 100. No nodes
        // gives 100, which avoids a division by zero.
        int stepPercentDone = nodeCount == 0 ? 100 : (int) (((double) nodeIndex + 1.0) / nodeCount * 100.0);
        // A return of -1 from the monitor aborts the operation and throws.
        if (operation.getOperationMonitor().progressReport(operation, stepPercentDone, this, stepPercentDone, node) == -1)
        {
            ((IOperation) operation).setIsAborted(true);
            ((IOperation) operation).throwException(5000);
        }
    }

    /** Runs the node actions of the step on each node; false when an error was reported */
    public boolean execute() throws DfException
    {
        IDfOperation operation = getOperation();
        // Taken before the actions run, so only errors this step adds make it return false.
        int errorCount = operation.getErrors().getCount();
        IDfList actionNames = (IDfList) m_properties.get("NodeActions");
        // A step with no "NodeActions" runs nothing and returns true unless errors were already
        // added or the operation is aborted.
        if (actionNames != null)
        {
            IDfList nodes = operation.getNodes();
            // Once the operation is aborted, no further node is visited.
            for (int i = 0; i < nodes.getCount() && !operation.isAborted(); i++)
            {
                IOperationNode node = (IOperationNode) nodes.get(i);
                // An action may mark the node to be ignored, which stops the remaining actions on
                // that node.
                for (int j = 0; j < actionNames.getCount() && !node.shouldIgnoreNodeActions(); j++)
                {
                    // A new action object for each node and action name.
                    IDfNodeAction action = ObsoleteObjectFactory.getInstance().newNodeAction(actionNames.getString(j));
                    if (action instanceof INodeAction)
                        ((INodeAction) action).setNode(node);
                    action.execute(node);
                }
                // Without a monitor there is no progress report, so the step cannot be aborted
                // through it.
                if (operation.getOperationMonitor() != null)
                    progressReport((IDfOperationNode) node, nodes.getCount(), i);
            }
        }
        m_stepDone = true;
        return operation.getErrors().getCount() == errorCount && !operation.isAborted();
    }
}
