/*
 * Removes the client registry's checked-out, viewed and local-copy entries for a deleted node's
 * object. It does nothing when the operation has disabled registry updates or the node has no
 * object id.
 */
package com.seldevia.operations.nodeactions;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.operations.nodes.impl.IOperationNode;
import com.seldevia.registry.IDfCheckedOutObject;
import com.seldevia.registry.IDfClientRegistryInternal;
import com.seldevia.registry.IDfLocalObject;
import com.seldevia.registry.IDfViewedObject;

/**
 * After an object is deleted, removes the entries the client registry keeps for it: checked
 * out, viewed and local copy.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfPostDelete extends DfNodeAction
{
    public void execute(IDfOperationNode node) throws DfException
    {
        setNode(node);
        IOperation operation = getOperation();
        IDfId objectId = ((IOperationNode) node).getObjectId();
        if (operation.areDisabledRegistryUpdates() || objectId == null || objectId.isNull())
            return;
        IDfClientRegistryInternal registry = operation.getClientRegistry();
        // Each of the three kinds is looked up by id and removed only when present, so a missing
        // entry is not an error and the kinds do not depend on each other.
        IDfCheckedOutObject checkedOut = registry.getCheckedOutObjectById(objectId);
        if (checkedOut != null)
            registry.removeCheckedOutObject(checkedOut);
        IDfViewedObject viewed = registry.getViewedObjectById(objectId);
        if (viewed != null)
            registry.removeViewedObject(viewed);
        IDfLocalObject local = registry.getLocalObjectById(objectId);
        if (local != null)
            registry.removeLocalObject(local);
    }
}
