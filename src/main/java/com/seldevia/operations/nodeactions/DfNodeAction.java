/*
 * Base class of the node actions. It keeps the node that execute is given and reaches the
 * operation, session and error reporting through that node. A subclass calls setNode at the start
 * of execute, before it uses any of the other members.
 */
package com.seldevia.operations.nodeactions;

import com.seldevia.fc.client.IDfModule;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.operations.nodeactions.impl.INodeAction;
import com.seldevia.operations.nodes.impl.IOperationNode;

/**
 * Base of the node actions: holds the node acted on and reaches its operation through it.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public abstract class DfNodeAction implements INodeAction, IDfModule
{
    /**
     * Held as IOperationNode, so setNode fails with a ClassCastException for a node of any other
     * type.
     */
    private IOperationNode m_oNode;

    public IDfOperationNode getNode()
    {
        return m_oNode;
    }

    public void setNode(IDfOperationNode node)
    {
        m_oNode = (IOperationNode) node;
    }

    /**
     * The operation of the node, or null before a node is set.
     */
    public IOperation getOperation()
    {
        IOperation operation = null;
        if (m_oNode != null)
            operation = (IOperation) m_oNode.getOperation();
        return operation;
    }

    public IDfSession getSession()
    {
        // No null guard here, unlike getOperation: calling this before setNode throws a
        // NullPointerException.
        return m_oNode.getSession();
    }

    public void reportError(int errorCode, IDfException dfException) throws DfException
    {
        // Passes a null message; the error is reported against this action's node through its
        // operation, so a node must already be set.
        getOperation().reportError(getNode(), errorCode, null, dfException);
    }

    public void reportError(int errorCode, String message, IDfException dfException) throws DfException
    {
        getOperation().reportError(getNode(), errorCode, message, dfException);
    }

    public abstract void execute(IDfOperationNode node) throws DfException;
}
