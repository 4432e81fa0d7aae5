package com.seldevia.fc.client;

/**
 * No identity (login information) is known to the session manager for the repository asked for.
 */
public class DfIdentityException extends DfServiceException
{
    public DfIdentityException(String docbaseName)
    {
        super("DM_SESSION_E_NO_IDENTITY", new Object[] {
            docbaseName
        });
    }
}
