package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

/**
 * A user setting that cannot be applied, such as a default ACL that cannot be found.
 */
public class DfUserException extends DfException
{
    /**
     * Protected, so instances come from the factory methods, which fix the error key and the order
     * of the message arguments.
     */
    protected DfUserException(String errorString, Object messageArgs[])
    {
        super(errorString, messageArgs);
    }

    /**
     * The domain goes before the ACL name in the arguments.
     */
    public static DfUserException newCantAccessDefaultAcl(String domain, String aclName)
    {
        return new DfUserException("DM_USER_E_CANT_ACCESS_DEFAULT_ACL", new Object[] {
            domain, aclName
        });
    }

    public static DfUserException newInvalidDefaultAclDomainName(String domainName)
    {
        return new DfUserException("DM_USER_E_INVALID_DEFAULT_ACL_DOMAIN", new Object[] {
            domainName
        });
    }
}
