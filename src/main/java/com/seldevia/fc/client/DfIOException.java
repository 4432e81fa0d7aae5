package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

/**
 * Communication with the server failed; the I/O failure is kept as the cause.
 */
public class DfIOException extends DfException
{
    protected DfIOException(String errorString, Object messageArgs[], Throwable cause)
    {
        super(errorString, messageArgs, cause);
    }

    public static DfIOException newCommunicationFailureException(Throwable cause)
    {
        // A null cause gives an empty argument. A cause with no message gives "null" through
        // String.valueOf.
        return new DfIOException("DM_SESSION_E_COMMUNICATION_FAILURE", new Object[] {
            cause == null ? "" : String.valueOf(cause.getMessage())
        }, cause);
    }
}
