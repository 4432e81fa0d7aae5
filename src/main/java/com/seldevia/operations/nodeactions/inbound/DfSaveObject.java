/*
 * Saves the repository object that an earlier action placed on an import node. When the save
 * succeeds, it queues the node's local file for cleanup, but only for a plain file the node is not
 * set to keep.
 */
package com.seldevia.operations.nodeactions.inbound;

import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfFile;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.nodeactions.DfNodeAction;
import com.seldevia.operations.nodes.inbound.impl.DfInboundOperationNode;

/**
 * Saves the new object of an import node, then deletes the local file unless it is kept.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfSaveObject extends DfNodeAction
{
    public void execute(IDfOperationNode node) throws DfException
    {
        setNode(node);
        DfInboundOperationNode inNode = (DfInboundOperationNode) node;
        IDfSysObject newObject = inNode.getNewObject();
        // A node without a new object has nothing to save and keeps its file.
        if (newObject == null)
            return;
        newObject.save();
        IDfFile file = inNode.getFile();
        // This runs only after save returns, so a failed save throws first and the file is never
        // queued. Directories and kept files are never queued.
        if (file != null && !inNode.getIsFileDirectory() && !inNode.getKeepLocalFile())
            inNode.addLocalFileForCleanup(file);
    }
}
