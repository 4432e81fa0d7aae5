package com.seldevia.operations.nodeactions.impl;

import com.seldevia.operations.IDfNodeAction;
import com.seldevia.operations.IDfOperationNode;

/**
 * A node action that is told the node it acts on before it runs.
 */
public interface INodeAction extends IDfNodeAction
{
    /**
     * Must be called before the action runs. getNode returns the same node afterwards.
     */
    void setNode(IDfOperationNode node);

    IDfOperationNode getNode();
}
