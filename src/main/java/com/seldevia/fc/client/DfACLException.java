package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

/**
 * An ACL operation that cannot be done, such as revoking an entry the ACL does not have.
 */
public class DfACLException extends DfTypedObjectException
{
    protected DfACLException(String errorString, IDfACL acl, Object messageArgs[])
    {
        super(errorString, acl, messageArgs);
    }

    public static DfACLException newNoAceMatchException(IDfACL acl, String accessorName)
    {
        // The message arguments are the accessor name, then the ACL's object id.
        return new DfACLException("DM_ACL_E_NO_ACE_MATCH", acl, new Object[] {
            accessorName, getObjectId(acl)
        });
    }
}
