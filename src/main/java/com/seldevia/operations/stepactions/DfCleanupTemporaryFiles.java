/*
 * Deletes each file object listed under the operation's "DeleteTemporaryFiles" property, in list
 * order, and does nothing when that property is absent. A failed delete stops the loop for the
 * remaining files. The error is rethrown unless the operation has been aborted.
 */
package com.seldevia.operations.stepactions;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfFile;
import com.seldevia.operations.impl.IOperation;

@Visibility(visibility=VisibilityType.PUBLIC)
public class DfCleanupTemporaryFiles extends DfStepAction
{
    public DfCleanupTemporaryFiles()
    {
    }

    @Override
    public void execute() throws DfException
    {
        try
        {
            IOperation oper = getOperation();
            IDfList filesToDelete = (IDfList)oper.getProperties().get("DeleteTemporaryFiles");
            if(filesToDelete != null)
            {
                int count = filesToDelete.getCount();
                for(int nIndex = 0; nIndex < count; nIndex++)
                {
                    // Each entry is cast straight to IDfFile, so the list must hold only file
                    // objects.
                    IDfFile fileToDelete = (IDfFile)filesToDelete.get(nIndex);
                    fileToDelete.deleteFile();
                }

            }
        }
        catch(DfException dfe)
        {
            // Failures are expected once the operation has been aborted
            if(!getOperation().isAborted())
                throw dfe;
        }
    }
}
