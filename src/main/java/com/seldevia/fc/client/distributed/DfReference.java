/*
 * Typed access to the attributes of a dm_reference object: one getter for the mirror object id,
 * and setters for the referenced object id, folder link, reference info, binding condition,
 * binding label and usage count. Each method maps to exactly one attribute by its string name
 * through the inherited typed accessors, so renaming an attribute means changing the literal here.
 */
package com.seldevia.fc.client.distributed;

import com.seldevia.fc.client.DfPersistentObject;
import com.seldevia.fc.client.distributed.impl.IReference;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

/**
 * A reference (dm_reference) to an object of another repository, with the local mirror object that
 * stands for it.
 */
public class DfReference extends DfPersistentObject implements IReference
{
    public DfReference()
    {
    }

    /**
     * r_mirror_object_id is only read in this class; nothing here sets it.
     */
    public IDfId getMirrorObjectId() throws DfException
    {
        return getId("r_mirror_object_id");
    }

    public void setReferenceById(IDfId referenceById) throws DfException
    {
        setId("reference_by_id", referenceById);
    }

    public void setLocalFolderLink(String localFolderLink) throws DfException
    {
        setString("local_folder_link", localFolderLink);
    }

    public void setReferenceInfo(String referenceInfo) throws DfException
    {
        setString("reference_info", referenceInfo);
    }

    public void setBindingCondition(String bindingCondition) throws DfException
    {
        setString("binding_condition", bindingCondition);
    }

    public void setBindingLabel(String bindingLabel) throws DfException
    {
        setString("binding_label", bindingLabel);
    }

    public void setUsageCount(int usageCount) throws DfException
    {
        setInt("usage_count", usageCount);
    }
}
