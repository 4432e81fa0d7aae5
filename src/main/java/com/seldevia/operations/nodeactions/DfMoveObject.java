/*
 * Links the node's object to its effective destination folder, unlinks it from its effective
 * source folder and saves both changes together, then marks the node as linked.
 */
package com.seldevia.operations.nodeactions;

import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.nodes.impl.DfMoveNode;

/**
 * Moves the node's object: links it to the destination folder and unlinks it from the source
 * folder, in one save. DfAbortMove undoes it.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfMoveObject extends DfNodeAction
{
    public void execute(IDfOperationNode node) throws DfException
    {
        setNode(node);
        DfMoveNode moveNode = (DfMoveNode) node;
        IDfSysObject object = moveNode.getObject();
        IDfId destinationId = moveNode.getEffectiveDesinationFolderId();
        // A missing object or destination is reported rather than thrown, and the node is left
        // unchanged.
        if (object == null || destinationId == null || destinationId.isNull())
        {
            reportError(1000, "No destination folder for " + moveNode.getName(), null);
            return;
        }
        IDfId sourceId = moveNode.getEffectiveSourceFolderId();
        object.link(destinationId.toString());
        // No unlink when the source is unknown or equals the destination, since that would drop
        // the link just added.
        if (sourceId != null && !sourceId.isNull() && !sourceId.equals(destinationId))
            object.unlink(sourceId.toString());
        object.save();
        // Set only after the save has succeeded.
        moveNode.setIsLinked(true);
    }
}
