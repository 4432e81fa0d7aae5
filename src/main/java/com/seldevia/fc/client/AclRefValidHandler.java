/*
 * Reports as "1" or "0" whether the ACL a sysobject names exists. The object must be a
 * DfSysObject, or the cast throws.
 */
package com.seldevia.fc.client;

import com.seldevia.fc.client.attributehandler.DfReadOnlyAttributeHandler;
import com.seldevia.fc.common.DfException;

/**
 * Computed _acl_ref_valid: whether the ACL the sysobject names exists.
 */
class AclRefValidHandler extends DfReadOnlyAttributeHandler
{
    AclRefValidHandler()
    {
    }

    public String get(IDfTypedObject object, String attributeName, int valueIndex)
        throws DfException
    {
        return ((DfSysObject)object).getAclRefValid() ? "1" : "0";
    }
}
