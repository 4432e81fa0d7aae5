package com.seldevia.operations.nodeactions;

import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.nodes.impl.IOperationNode;

/**
 * Checks a node before its checkout is cancelled: only an object the session user has checked
 * out can be released. A node whose object is checked out by another user is reported and left
 * out of the later actions; one whose object is no longer checked out goes on, so that its
 * registry entry and local file still go.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfPreCancelCheckout extends DfNodeAction
{
    public void execute(IDfOperationNode node) throws DfException
    {
        setNode(node);
        IOperationNode opNode = (IOperationNode) node;
        IDfSysObject object = opNode.getObject();
        if (object == null)
        {
            // Nothing to release. Skipped without a report.
            opNode.setIgnoreNodeActions(true);
        }
        else if (object.isCheckedOut() && !opNode.isLockedBySessionUser())
        {
            // Checked out, but not by the session user. An object not checked out at all passes.
            reportError(1000, object.getObjectName() + " is checked out by " + object.getLockOwner(), null);
            opNode.setIgnoreNodeActions(true);
        }
    }
}
