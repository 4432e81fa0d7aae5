/*
 * Exposes the extended permit names of each ACL entry as a read-only repeating attribute. The
 * value count is the accessor count of the object's ACL or of its sysobject's ACL.
 */
package com.seldevia.fc.client;

import com.seldevia.fc.client.attributehandler.DfReadOnlyAttributeHandler;
import com.seldevia.fc.common.DfException;

/**
 * Computed _accessor_xpermit_names: the extended permit names of each ACL entry.
 */
class AccessorXPermitNamesHandler extends DfReadOnlyAttributeHandler
{
    AccessorXPermitNamesHandler()
    {
    }

    public String get(IDfTypedObject object, String attributeName, int valueIndex)
        throws DfException
    {
        IDfACL acl = AccessorValues.aclOf(object);
        // The names are read through a DfACL cast, so the ACL must be a DfACL instance.
        return AccessorValues.xpermitNamesOf(acl, valueIndex);
    }

    public int getValueCount(IDfTypedObject object, String attributeName)
        throws DfException
    {
        return AccessorValues.aclOf(object).getAccessorCount();
    }
}
