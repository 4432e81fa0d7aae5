package com.seldevia.registry;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;

/**
 * A registry entry for an object exported or viewed; it may have several local files.
 */
public interface IDfViewedObject extends IDfClientRegistryObject
{
    /**
     * Lists every local file of the entry, unlike the single getFilePath; adding and removing
     * paths does not declare DfException.
     */
    public IDfList getFilePaths() throws DfException;

    public void addFilePath(String filePath);

    public void removeFilePath(String filePath);
}
