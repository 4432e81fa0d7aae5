package com.seldevia.operations.nodeactions;

import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.nodes.impl.IOperationNode;

/**
 * Checks a node before its object is deleted: the object must exist, must not be checked out by
 * another user, and the user must have the delete permit on it. A node that fails is reported
 * and left out of the later actions.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfPreDelete extends DfNodeAction
{
    /** The basic permit needed to destroy an object */
    private static final int DELETE_PERMIT = 7;

    public void execute(IDfOperationNode node) throws DfException
    {
        setNode(node);
        IOperationNode opNode = (IOperationNode) node;
        IDfSysObject object = opNode.getObject();
        if (object == null)
        {
            // A missing object is skipped without a report.
            opNode.setIgnoreNodeActions(true);
            return;
        }
        String lockOwner = object.getLockOwner();
        // An empty lock owner counts as not checked out. The session user's own lock passes, since
        // DfDeleteObject cancels it before destroying.
        if (lockOwner != null && lockOwner.length() > 0 && !opNode.isLockedBySessionUser())
        {
            reportError(1000, object.getObjectName() + " is checked out by " + lockOwner, null);
            opNode.setIgnoreNodeActions(true);
        }
        else if (object.getPermit() < DELETE_PERMIT)
        {
            reportError(1000, "No permission to delete " + object.getObjectName(), null);
            opNode.setIgnoreNodeActions(true);
        }
    }
}
