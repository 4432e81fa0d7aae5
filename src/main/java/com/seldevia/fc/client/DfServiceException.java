package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

/**
 * A failure of a service-level call (session manager, modules, services); other failures are wrapped in one.
 */
public class DfServiceException extends DfException
{
    public DfServiceException(String errorString, Object messageArgs[])
    {
        super(errorString, messageArgs);
    }

    public DfServiceException(String errorString, Object messageArgs[], Throwable cause)
    {
        super(errorString, messageArgs, cause);
    }

    /**
     * Gives the exception itself when it already is a service exception, else one that wraps it.
     */
    public static DfServiceException convertToServiceException(DfException e)
    {
        // An exception that already is a service exception is returned as is, never wrapped twice.
        if (e instanceof DfServiceException)
            return (DfServiceException)e;
        // The original message is copied and the exception is kept as the cause.
        return new DfServiceException("DM_SERVICE_E_FAILURE", new Object[] {
            e.getMessage()
        }, e);
    }
}
