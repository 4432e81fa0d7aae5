package com.seldevia.fc.client;

/**
 * A session for a principal could not be had: no principal support is set or it refused the user.
 */
public class DfPrincipalException extends DfServiceException
{
    public DfPrincipalException(String errorString, Object messageArgs[])
    {
        super(errorString, messageArgs);
    }

    public DfPrincipalException(String errorString, Object messageArgs[], Throwable cause)
    {
        super(errorString, messageArgs, cause);
    }
}
