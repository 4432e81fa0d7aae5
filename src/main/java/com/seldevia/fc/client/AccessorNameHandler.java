package com.seldevia.fc.client;

import com.seldevia.fc.client.attributehandler.DfReadOnlyAttributeHandler;
import com.seldevia.fc.common.DfException;

/**
 * Computed _accessor_name: the accessor names of the ACL (of the object, or of the ACL itself), one per value index.
 */
class AccessorNameHandler extends DfReadOnlyAttributeHandler
{
    AccessorNameHandler()
    {
    }

    public String get(IDfTypedObject object, String attributeName, int valueIndex)
        throws DfException
    {
        // valueIndex is the entry number in the ACL, passed on unchanged.
        IDfACL acl = AccessorValues.aclOf(object);
        return acl.getAccessorName(valueIndex);
    }

    public int getValueCount(IDfTypedObject object, String attributeName)
        throws DfException
    {
        // The value count is the entry count of the ACL, for an ACL and a sysobject alike.
        return AccessorValues.aclOf(object).getAccessorCount();
    }
}
