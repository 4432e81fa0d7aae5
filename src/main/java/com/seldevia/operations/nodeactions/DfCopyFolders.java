package com.seldevia.operations.nodeactions;

import com.seldevia.fc.client.IDfFolder;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.impl.ICopyOperation;
import com.seldevia.operations.impl.copy.CopyObjectHelper;
import com.seldevia.operations.nodes.impl.DfCopyNode;

/**
 * Copies the node's object when it is a folder: the copy is made in the destination folder (or
 * in the copy of the parent folder), with no content, and recorded so that the objects of the
 * folder, copied after it, are linked into the copy.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfCopyFolders extends DfNodeAction
{
    /**
     * Only folders are copied here. Any other object is left to another action.
     */
    public void execute(IDfOperationNode node) throws DfException
    {
        setNode(node);
        DfCopyNode copyNode = (DfCopyNode) node;
        IDfSysObject original = copyNode.getObject();
        if (!(original instanceof IDfFolder))
            return;
        CopyObjectHelper helper = new CopyObjectHelper(copyNode);
        IDfId copyId;
        try
        {
            // setupCopy prepares the original object in memory, and saveAsNew writes that state as
            // a new object.
            helper.setupCopy();
            copyId = original.saveAsNew(false);
        }
        finally
        {
            // Reverted even when the save fails, so the original is never later saved with the
            // settings prepared for the copy.
            original.revert();
        }
        copyNode.setNewObjectId(copyId);
        ((ICopyOperation) getOperation()).getOriginalIdToCopyIdHash().put(original.getObjectId().getId(), copyId);
        helper.performPostProcessing(copyId);
    }
}
