package com.seldevia.fc.client;

import com.seldevia.fc.client.attributehandler.DfReadOnlyAttributeHandler;
import com.seldevia.fc.common.DfException;

/**
 * Computed _has_&lt;privilege&gt; of a user ("_has_sysadmin" ...): "1" when the user holds the
 * privilege, else "0". One instance serves every privilege; the attribute name tells which.
 */
class UserPrivilegeHandler extends DfReadOnlyAttributeHandler
{
    private static final String PREFIX = "_has_";

    UserPrivilegeHandler()
    {
    }

    public String get(IDfTypedObject object, String attributeName, int valueIndex)
        throws DfException
    {
        // The prefix is cut off without testing it, so the name must start with "_has_". For
        // example, "_has_sysadmin" becomes "SYSADMIN".
        String privilegeName = attributeName.substring(PREFIX.length()).toUpperCase();
        // valueIndex is not used; each privilege has one value.
        return ((DfUser)object).hasPrivilege(privilegeName) ? "1" : "0";
    }
}
