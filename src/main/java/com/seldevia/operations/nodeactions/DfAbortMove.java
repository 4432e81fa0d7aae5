/*
 * Reverses a move on one node: it marks the operation's properties with OperationIsBeingAborted,
 * then, only when the node reports its object as linked, restores the object's folder links and
 * saves it.
 */
package com.seldevia.operations.nodeactions;

import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.nodes.impl.DfMoveNode;

@Visibility(visibility = VisibilityType.PUBLIC)
public class DfAbortMove extends DfNodeAction {

    public void execute(IDfOperationNode aNode)
        throws DfException {
        // Casting fails with ClassCastException for any node that is not a DfMoveNode.
        DfMoveNode moveNode = (DfMoveNode) aNode;
        setNode(moveNode);
        // The flag is set even when nothing was linked.
        getOperation().getProperties().putBoolean("OperationIsBeingAborted",
            true);
        // Undo the move: relink to the source folder, unlink from the destination
        if (moveNode.getIsLinked()) {

            IDfSysObject obj = moveNode.getObject();
            obj.link(moveNode.getEffectiveSourceFolderId().toString());
            obj.unlink(moveNode.getEffectiveDesinationFolderId().toString());
            obj.save();
        }
    }
}
