/*
 * Exposes the application permit of each ACL entry as a read-only repeating attribute. Value i is
 * entry i's permit, and the value count is the accessor count, with the ACL taken from the object
 * itself or from its sysobject.
 */
package com.seldevia.fc.client;

import com.seldevia.fc.client.attributehandler.DfReadOnlyAttributeHandler;
import com.seldevia.fc.common.DfException;

/**
 * Computed _accessor_app_permit: the application permit of each ACL entry.
 */
class AccessorApplicationPermitHandler extends DfReadOnlyAttributeHandler
{
    AccessorApplicationPermitHandler()
    {
    }

    public String get(IDfTypedObject object, String attributeName, int valueIndex)
        throws DfException
    {
        IDfACL acl = AccessorValues.aclOf(object);
        return acl.getAccessorApplicationPermit(valueIndex);
    }

    public int getValueCount(IDfTypedObject object, String attributeName)
        throws DfException
    {
        // The count is read from the ACL on each call.
        return AccessorValues.aclOf(object).getAccessorCount();
    }
}
