package com.seldevia.operations.nodes.internal;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfOperationNode;

/**
 * Internal interface to an operation node object. Exposes the node's internal
 * context and state that should not be part of the public node interface.
 */
@Visibility(visibility = VisibilityType.INTERNAL)
public interface IOperationNodeInternal extends IDfOperationNode {
    /**
     * Returns the internal context type, so callers need no cast from IContext. It can throw
     * DfException.
     */
    INodeContextInternal getContext() throws DfException;
    boolean shouldIgnoreNodeActions();
    void setIgnoreNodeActions(boolean bIgnore);
}
