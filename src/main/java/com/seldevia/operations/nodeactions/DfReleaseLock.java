package com.seldevia.operations.nodeactions;

import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfFile;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.nodes.impl.IOperationNode;

/**
 * Releases the lock of the node's object (cancels its checkout), and deletes its local file
 * unless it is kept; the checked-out entry of the registry goes in a later step.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfReleaseLock extends DfNodeAction
{
    public void execute(IDfOperationNode node) throws DfException
    {
        setNode(node);
        IOperationNode opNode = (IOperationNode) node;
        IDfSysObject object = opNode.getObject();
        if (object == null)
            return;
        // An object no longer checked out still goes on, so its registry entry and local file are
        // still cleared.
        if (object.isCheckedOut())
            object.cancelCheckout();
        // type 2 is the checked-out entry, action 2 removes it
        opNode.setUpdateRegistryType(2);
        opNode.setUpdateRegistryAction(2);
        IDfFile file = opNode.getFile();
        // The file is queued for cleanup rather than deleted here, and is kept when the node asks
        // so.
        if (file != null && !opNode.getKeepLocalFile())
            opNode.addLocalFileForCleanup(file);
    }
}
