/*
 * Deletes from disk the files written by the name-less get-file exports of an XML transform
 * operation. It walks each of those export operations and every node in it, and removes the file
 * at the node's path when one is set.
 */
package com.seldevia.operations.steps.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;
import com.seldevia.operations.IDfExportNode;
import com.seldevia.operations.IDfExportOperation;
import com.seldevia.operations.impl.DfXMLTransformOperation;

import java.io.File;
import java.util.Iterator;

public class DfPostTransformation extends ObsoleteOperationStep
{
    public DfPostTransformation()
        throws DfException
    {
        super();
    }

    @Override
    public boolean execute()
        throws DfException
    {
        // The cast assumes the step is attached to a DfXMLTransformOperation; any other operation
        // type throws ClassCastException.
        DfXMLTransformOperation transformOp = (DfXMLTransformOperation)getOperation();
        deleteNameLessGetFiles(transformOp);
        return true;
    }

    private void deleteNameLessGetFiles(DfXMLTransformOperation transformOp)
        throws DfException
    {
        String filePath = null;
        IDfList nodes = null;
        for(Iterator it = transformOp.getNameLessGetFileExportOperations(); it.hasNext();)
        {
            nodes = ((IDfExportOperation)it.next()).getNodes();
            int count = nodes.getCount();
            for(int i = 0; i < count; i++)
            {
                filePath = ((IDfExportNode)nodes.get(i)).getFilePath();
                // Nodes with no path are skipped, and the boolean result of File.delete is
                // ignored, so a missing or locked file fails silently.
                if(filePath != null)
                    new File(filePath).delete();
            }

        }

    }
}
