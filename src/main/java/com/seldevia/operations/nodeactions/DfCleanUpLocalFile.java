package com.seldevia.operations.nodeactions;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfFile;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.nodes.impl.IOperationNode;

/**
 * Deletes the local files that the earlier actions recorded on the node for removal (the file
 * of an object checked in, imported or no longer checked out, when it is not kept).
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfCleanUpLocalFile extends DfNodeAction
{
    public void execute(IDfOperationNode node) throws DfException
    {
        setNode(node);
        IDfList files = ((IOperationNode) node).getLocalFilesForCleanup();
        // A null list means that no earlier action recorded a file for removal.
        if (files == null)
            return;
        for (int i = 0; i < files.getCount(); i++)
        {
            IDfFile file = (IDfFile) files.get(i);
            // Files that are already gone are skipped. A failed delete is reported, and the loop
            // goes on with the next file.
            if (file.exists() && !file.deleteFile())
                reportError(1000, "Cannot delete the local file " + file.getFullPath(), null);
        }
    }
}
