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
 * Copies the node's object, unless it is a folder: the original is given the folders and ACL of
 * the copy, saved as a new object sharing its content, then put back as it was.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfCopyDocuments extends DfNodeAction
{
    public void execute(IDfOperationNode node) throws DfException
    {
        setNode(node);
        DfCopyNode copyNode = (DfCopyNode) node;
        IDfSysObject original = copyNode.getObject();
        // folders are copied by DfCopyFolders
        if (original == null || original instanceof IDfFolder)
            return;
        CopyObjectHelper helper = new CopyObjectHelper(copyNode);
        IDfId copyId;
        try
        {
            helper.setupCopy();
            // setupCopy must run first, so the new object takes the copy's folders and ACL. The
            // argument shares the original's content with the copy.
            copyId = original.saveAsNew(true);
        }
        finally
        {
            // Runs even when setup or save fails, so the changes made for the copy are never left
            // on the original.
            original.revert();
        }
        ((ICopyOperation) getOperation()).getOriginalIdToCopyIdHash().put(original.getObjectId().getId(), copyId);
        // By now the original-to-copy entry is recorded, which DfCopyFixAssemblies uses to replace
        // originals by their copies.
        helper.performPostProcessing(copyId);
    }
}
