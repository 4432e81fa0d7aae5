package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

/**
 * Reads the entries of the ACL behind an object: an ACL's own entries, or those of a sysobject's
 * ACL.
 */
final class AccessorValues
{
    private AccessorValues()
    {
    }

    static IDfACL aclOf(IDfTypedObject object)
        throws DfException
    {
        // An ACL is its own source; any other object is taken as a sysobject and throws
        // ClassCastException if it is none.
        if (object instanceof IDfACL)
            return (IDfACL)object;
        return ((DfSysObject)object).getAclView();
    }

    static String xpermitNamesOf(IDfACL acl, int index)
        throws DfException
    {
        // The cast is needed because getAccessorXPermitNames is on DfACL, not IDfACL; an IDfACL of
        // another class throws ClassCastException.
        return ((DfACL)acl).getAccessorXPermitNames(index);
    }
}
