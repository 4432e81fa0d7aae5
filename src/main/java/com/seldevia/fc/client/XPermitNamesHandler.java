package com.seldevia.fc.client;

import com.seldevia.fc.client.attributehandler.DfReadOnlyAttributeHandler;
import com.seldevia.fc.common.DfException;

/**
 * Computed _xpermit_names: the extended permit names the session user holds on the sysobject.
 */
class XPermitNamesHandler extends DfReadOnlyAttributeHandler
{
    XPermitNamesHandler()
    {
    }

    public String get(IDfTypedObject object, String attributeName, int valueIndex)
        throws DfException
    {
        // valueIndex is not used; the whole result comes back as one string.
        return ((DfSysObject)object).getXPermitNames(null);
    }
}
