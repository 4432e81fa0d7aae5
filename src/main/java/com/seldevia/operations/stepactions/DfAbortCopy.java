package com.seldevia.operations.stepactions;

import com.seldevia.fc.client.IDfFolder;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.impl.ICopyOperation;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Undoes a copy: destroys the copies the operation made, the folders last, once the objects
 * linked into them are gone.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfAbortCopy extends DfStepAction
{
    public void execute() throws DfException
    {
        ICopyOperation operation = (ICopyOperation) getOperation();
        IDfSession session = operation.getSession();
        Map<String, IDfId> copies = operation.getOriginalIdToCopyIdHash();
        List<IDfSysObject> folders = new ArrayList<IDfSysObject>();
        // Non-folders are destroyed at once; folders are held back so they go only after the
        // objects linked into them.
        for (Iterator<IDfId> it = copies.values().iterator(); it.hasNext();)
        {
            IDfSysObject copy = (IDfSysObject) session.getObject(it.next());
            if (copy instanceof IDfFolder)
                folders.add(0, copy);
            else
                copy.destroy();
        }
        // a folder is copied before the folders in it, so the reverse order empties each first
        for (IDfSysObject folder : folders)
            folder.destroy();
        // Cleared only after every destroy succeeds; a thrown exception leaves the map as it was.
        copies.clear();
    }
}
