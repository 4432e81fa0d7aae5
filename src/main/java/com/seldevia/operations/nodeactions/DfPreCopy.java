package com.seldevia.operations.nodeactions;

import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.nodes.impl.DfCopyNode;

/**
 * Checks a node before its object is copied: the object must exist and the copy must have a
 * destination folder that is not the object itself. A node that fails is reported and left out
 * of the later actions.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfPreCopy extends DfNodeAction
{
    public void execute(IDfOperationNode node) throws DfException
    {
        setNode(node);
        DfCopyNode copyNode = (DfCopyNode) node;
        IDfSysObject original = copyNode.getObject();
        if (original == null)
        {
            // A missing object is skipped without a report.
            copyNode.setIgnoreNodeActions(true);
            return;
        }
        IDfId destinationId = copyNode.getEffectiveDesinationFolderId();
        // Only a root node needs a destination of its own. A child's copy goes into the copy of
        // its parent.
        if (copyNode.getParent() == null && (destinationId == null || destinationId.isNull()))
        {
            reportError(1000, "No destination folder for " + original.getObjectName(), null);
            copyNode.setIgnoreNodeActions(true);
        }
        else if (destinationId != null && destinationId.equals(original.getObjectId()))
        {
            reportError(1000, "Cannot copy " + original.getObjectName() + " into itself", null);
            copyNode.setIgnoreNodeActions(true);
        }
    }
}
