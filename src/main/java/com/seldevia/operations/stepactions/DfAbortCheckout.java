/*
 * Rolls back a checkout node by node. For each node whose operation object this operation locked,
 * it cancels the checkout when the object is still checked out, clears the lock flag, drops the
 * client registry's checked-out entry for the object and deletes the local file. Nodes this
 * operation did not lock are left untouched.
 */
package com.seldevia.operations.stepactions;

import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.impl.DfFile;
import com.seldevia.operations.nodes.outbound.impl.DfCheckoutNode;
import com.seldevia.operations.outbound.impl.DfOutboundOperationObject;
import com.seldevia.registry.IDfCheckedOutObject;
import com.seldevia.registry.IDfClientRegistryInternal;

/**
 * Undoes a checkout: releases the locks the operation obtained, removes their checked-out
 * entries from the client registry and deletes the files it fetched for them.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfAbortCheckout extends DfStepAction
{
    public void execute() throws DfException
    {
        IDfList nodes = getOperation().getNodes();
        for (int i = 0; i < nodes.getCount(); i++)
        {
            // Every node is cast to a checkout node, so this action needs an operation whose nodes
            // are all of that kind.
            DfCheckoutNode node = (DfCheckoutNode) nodes.get(i);
            DfOutboundOperationObject object = (DfOutboundOperationObject) node.getOperationObject();
            if (!object.isLockedByOperation())
                continue;
            IDfSysObject sysObject = node.getObject();
            // Cancels only when the object exists and is still checked out; otherwise the
            // remaining clean-up steps still run.
            if (sysObject != null && sysObject.isCheckedOut())
                sysObject.cancelCheckout();
            // The flag is cleared even when no cancel was needed, so a second run skips this node.
            object.setLockedByOperation(false);
            IDfClientRegistryInternal registry = getOperation().getClientRegistry();
            IDfCheckedOutObject entry = registry.getCheckedOutObjectById(node.getObjectId());
            if (entry != null)
                registry.removeCheckedOutObject(entry);
            String filePath = node.getFilePath();
            // An empty or null path means no file is recorded; a file that is already gone is not
            // an error.
            if (filePath != null && filePath.length() > 0)
            {
                DfFile file = new DfFile(filePath);
                if (file.exists())
                    file.deleteFile();
            }
        }
    }
}
