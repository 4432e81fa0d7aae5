/*
 * Derives _xpermit_list from whichever object type it is given.
 */
package com.seldevia.fc.client;

import com.seldevia.fc.client.attributehandler.DfReadOnlyAttributeHandler;
import com.seldevia.fc.common.DfException;

/**
 * Computed _xpermit_list: the extended permits the object knows.
 */
class XPermitListHandler extends DfReadOnlyAttributeHandler
{
    XPermitListHandler()
    {
    }

    public String get(IDfTypedObject object, String attributeName, int valueIndex)
        throws DfException
    {
        // An ACL answers directly; anything else must be a DfSysObject, or the cast throws
        // ClassCastException.
        return object instanceof DfACL ? ((DfACL)object).getXPermitList() : ((DfSysObject)object).getXPermitList();
    }
}
