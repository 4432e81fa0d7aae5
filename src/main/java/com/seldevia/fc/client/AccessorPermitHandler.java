/*
 * Exposes the basic permit of each ACL entry as a read-only repeating attribute. The ACL is the
 * object itself or its sysobject's ACL view, and the value count is its accessor count.
 */
package com.seldevia.fc.client;

import com.seldevia.fc.client.attributehandler.DfReadOnlyAttributeHandler;
import com.seldevia.fc.common.DfException;

/**
 * Computed _accessor_permit: the basic permit of each ACL entry.
 */
class AccessorPermitHandler extends DfReadOnlyAttributeHandler
{
    AccessorPermitHandler()
    {
    }

    public String get(IDfTypedObject object, String attributeName, int valueIndex)
        throws DfException
    {
        IDfACL acl = AccessorValues.aclOf(object);
        // The integer permit is returned as a decimal string, e.g. 3 becomes "3".
        return Integer.toString(acl.getAccessorPermit(valueIndex));
    }

    public int getValueCount(IDfTypedObject object, String attributeName)
        throws DfException
    {
        return AccessorValues.aclOf(object).getAccessorCount();
    }
}
