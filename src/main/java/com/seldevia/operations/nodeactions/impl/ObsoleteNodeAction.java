/*
 * Base class for node actions. It holds the operation node an action runs on and a property set
 * made by the shared factory. It sends error reports and resource lookups to that node's
 * operation. Subclasses supply execute. setNode must be called before reportError or getResources,
 * since they reach the operation through the node.
 */
package com.seldevia.operations.nodeactions.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfObject;
import com.seldevia.fc.common.DfProperties;
import com.seldevia.fc.common.IDfException;
import com.seldevia.fc.common.IDfProperties;
import com.seldevia.operations.IDfOperation;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.impl.DfOpResources;
import com.seldevia.operations.impl.ObsoleteObjectFactory;
import com.seldevia.operations.impl.ObsoleteOperation;
import com.seldevia.operations.nodes.impl.IOperationNode;

public abstract class ObsoleteNodeAction extends DfObject implements INodeAction {

    public ObsoleteNodeAction()
            throws DfException {
        m_properties = ObsoleteObjectFactory.getInstance().newProperties();
    }

    public IDfOperationNode getNode() {
        return m_node;
    }

    public void setNode(IDfOperationNode node) {
        // The cast throws ClassCastException for any node that is not an IOperationNode.
        m_node = (IOperationNode) node;
    }

    public IDfProperties getProperties() {
        return m_properties;
    }

    public IDfOperation getOperation() {
        IDfOperation retval = null;
        IDfOperationNode oNode = getNode();
        if (oNode != null)
            retval = oNode.getOperation();
        return retval;
    }

    public void reportError(int errorCode, IDfException dfException)
            throws DfException {
        // Passes a null message; the overload below forwards a caller-supplied one.
        getOperation().reportError(getNode(), errorCode, null, dfException);
    }

    public void reportError(int errorCode, String message, IDfException dfException)
            throws DfException {
        getOperation().reportError(getNode(), errorCode, message, dfException);
    }

    public DfOpResources getResources()
            throws DfException {
        // The node's operation must be an ObsoleteOperation, or this cast throws.
        return ((ObsoleteOperation) getOperation()).getResources();
    }

    public abstract void execute(IDfOperationNode node)
            throws DfException;

    // Nothing to clean up by default; subclasses may override.
    public void doFinalCleanup()
            throws DfException {
    }

    protected DfProperties m_properties;
    protected String m_traceClassName;
    /**
     * Private, so subclasses reach it only through getNode and setNode.
     */
    private IOperationNode m_node;
}
