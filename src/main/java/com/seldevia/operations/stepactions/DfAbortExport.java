/*
 * Rolls back an export in two passes. The first deletes each node's file. The second removes the
 * directories listed under CreatedDirectories, walking from the last entry back to the first, and
 * deletes only those that are now empty.
 */
package com.seldevia.operations.stepactions;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.impl.DfFile;
import com.seldevia.operations.nodes.impl.IOperationNode;
import java.io.File;

/**
 * Undoes an export: deletes the files the operation wrote, then the directories it made for
 * folders (DfCreateDirectory), the innermost first, when they are left empty.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfAbortExport extends DfStepAction
{
    public void execute() throws DfException
    {
        IDfList nodes = getOperation().getNodes();
        for (int i = 0; i < nodes.getCount(); i++)
        {
            IOperationNode node = (IOperationNode) nodes.get(i);
            String filePath = node.getFilePath();
            // Directory paths are skipped here and are left to the second pass, which removes them
            // only when empty.
            if (filePath == null || filePath.length() == 0 || new File(filePath).isDirectory())
                continue;
            DfFile file = new DfFile(filePath);
            if (file.exists())
                file.deleteFile();
        }
        IDfList directories = getOperation().getProperties().getList("CreatedDirectories");
        if (directories != null)
        {
            // Walking backwards removes a directory listed after its parent before that parent, so
            // the parent can be empty when its turn comes.
            for (int i = directories.getCount() - 1; i >= 0; i--)
            {
                String[] entries = new File(directories.getString(i)).list();
                // list() is null when the path is not a readable directory, and such entries stay
                // where they are.
                if (entries != null && entries.length == 0)
                    new File(directories.getString(i)).delete();
            }
        }
    }
}
