package com.seldevia.operations.nodeactions;

import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.nodes.impl.DfMoveNode;

/**
 * Checks a node before its object is moved: the object must exist, must not be checked out by
 * another user, and must have a destination folder other than the folder it is in. A node
 * with nothing to move, or that fails, is left out of the later actions; a failure is reported.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfPreMove extends DfNodeAction
{
    public void execute(IDfOperationNode node) throws DfException
    {
        setNode(node);
        DfMoveNode moveNode = (DfMoveNode) node;
        IDfSysObject object = moveNode.getObject();
        IDfId destinationId = moveNode.getEffectiveDesinationFolderId();
        // A missing object is reported with the same message as a missing destination.
        if (object == null || destinationId == null || destinationId.isNull())
        {
            reportError(1000, "No destination folder for " + moveNode.getName(), null);
            moveNode.setIgnoreNodeActions(true);
            return;
        }
        String lockOwner = object.getLockOwner();
        // The session user's own lock does not block the move.
        if (lockOwner != null && lockOwner.length() > 0 && !moveNode.isLockedBySessionUser())
        {
            reportError(1000, object.getObjectName() + " is checked out by " + lockOwner, null);
            moveNode.setIgnoreNodeActions(true);
        }
        else if (destinationId.equals(moveNode.getEffectiveSourceFolderId()))
        {
            // already in the destination folder
            moveNode.setIgnoreNodeActions(true);
        }
    }
}
