package com.seldevia.operations.nodes.internal;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfOperationNode;

/**
 * Internal node view that exposes a mutable context and a flag for skipping node actions.
 */
@Visibility(visibility = VisibilityType.INTERNAL)
public interface IOperationNodeInternal extends IDfOperationNode
{

    INodeContextInternal getContext() throws DfException;

    /**
     * Reports the flag last set through setIgnoreNodeActions.
     */
    boolean shouldIgnoreNodeActions();

    void setIgnoreNodeActions(boolean ignore);
}
