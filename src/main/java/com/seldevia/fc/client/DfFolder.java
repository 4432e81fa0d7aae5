package com.seldevia.fc.client;

import com.seldevia.fc.client.impl.IFolder;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.common.DfException;

/**
 * A folder (dm_folder): a sysobject that holds other objects and is reached by its folder paths.
 */
public class DfFolder extends DfSysObject implements IFolder
{
    public DfFolder()
    {
    }

    public String getFolderPath(int index) throws DfException
    {
        // A folder can have several paths; the index picks one of the r_folder_path values.
        return getRepeatingString("r_folder_path", index);
    }

    /**
     * An object was linked into the folder: the server changes the folder's link data, so the folder
     * is read again before its next use.
     */
    public void onLink(ISysObject sysObject) throws DfException
    {
        requestDelayedDataRefresh();
    }

    /**
     * An object was unlinked from the folder; as for onLink, the folder is read again.
     */
    public void onUnlink(ISysObject sysObject) throws DfException
    {
        requestDelayedDataRefresh();
    }
}
