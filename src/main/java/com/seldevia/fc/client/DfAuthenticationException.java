/*
 * Builds the error raised when a repository refuses a login, with the user name and the repository
 * as message arguments.
 */
package com.seldevia.fc.client;

import com.seldevia.fc.client.impl.docbase.IDocbaseSpec;

/**
 * The server refused the login of a user on a repository.
 */
public class DfAuthenticationException extends DfServiceException
{
    protected DfAuthenticationException(String errorString, Object messageArgs[])
    {
        super(errorString, messageArgs);
    }

    /**
     * The user name is the first argument and the repository the second; String.valueOf turns a
     * null spec into "null" rather than failing.
     */
    public static DfAuthenticationException newAuthFailException(IDocbaseSpec docbaseSpec, String userName)
    {
        return new DfAuthenticationException("DM_SESSION_E_AUTHENTICATION", new Object[] {
            userName, String.valueOf(docbaseSpec)
        });
    }
}
