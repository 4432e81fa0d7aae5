package com.seldevia.fc.client.distributed.impl;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

/**
 * A reference (dm_reference) to an object of another repository: what it refers to, how the
 * version is bound, and the local mirror object that stands for it.
 */
public interface IReference extends IDfPersistentObject
{
    /**
     * The local object that stands for the remote one.
     */
    public IDfId getMirrorObjectId() throws DfException;

    /**
     * ReferenceFinder.getForReplicaMasterId looks references up by this id, so it must hold the
     * master's id.
     */
    public void setReferenceById(IDfId referenceById) throws DfException;

    public void setLocalFolderLink(String localFolderLink) throws DfException;

    public void setReferenceInfo(String referenceInfo) throws DfException;

    public void setBindingCondition(String bindingCondition) throws DfException;

    public void setBindingLabel(String bindingLabel) throws DfException;

    public void setUsageCount(int usageCount) throws DfException;
}
