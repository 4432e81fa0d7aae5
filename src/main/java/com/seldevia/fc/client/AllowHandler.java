/*
 * One handler exists per extended permit name. get checks the login user of the object's session
 * for that permit, through the ACL when the object is a DfACL and otherwise as a sysobject.
 */
package com.seldevia.fc.client;

import com.seldevia.fc.client.attributehandler.DfReadOnlyAttributeHandler;
import com.seldevia.fc.common.DfException;

/**
 * Computed _allow_&lt;permit&gt;: whether the session user holds the extended permit (change_location,
 * change_permit ...), as "1" or "0".
 */
class AllowHandler extends DfReadOnlyAttributeHandler
{
    private final String m_permitName;

    AllowHandler(String permitName)
    {
        m_permitName = permitName;
    }

    public String get(IDfTypedObject object, String attributeName, int valueIndex)
        throws DfException
    {
        String userName = object.getSession().getLoginUserName();
        // Any object that is not a DfACL must be a DfSysObject, or the cast throws.
        boolean allowed = object instanceof DfACL
            ? ((DfACL)object).hasPermission(m_permitName, userName)
            : ((DfSysObject)object).hasPermission(m_permitName, userName);
        return allowed ? "1" : "0";
    }
}
