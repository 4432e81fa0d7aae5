/*
 * Adds to the common registry entry fields what a checkout records. These are whether the local
 * file was created as a local copy and whether it is kept, a modified marker, the user name, the
 * version and the master object id. Shared documents are added and removed by parent id.
 */
package com.seldevia.registry;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;

/**
 * A registry entry for an object checked out to a local file.
 */
public interface IDfCheckedOutObject extends IDfClientRegistryObject
{
    public boolean getCreatedAsLocalCopy();

    public void setCreatedAsLocalCopy(boolean createdAsLocalCopy);

    public boolean getKeepLocalFile();

    public void setKeepLocalFile(boolean keepLocalFile);

    public String getModified();

    public void setModified(String modified);

    public String getUserName();

    public void setUserName(String userName);

    public String getVersion();

    public void setVersion(String version);

    public String getMasterObjectId();

    public void setMasterObjectId(String masterObjectId);

    /**
     * Of the shared-document methods, only this getter declares DfException.
     */
    public IDfList getSharedDocuments() throws DfException;

    public void addSharedDocument(IDfId parentId);

    public void removeSharedDocument(IDfId parentId);

    public void clearModifiedAttrs();
}
