package com.seldevia.fc.common;

/**
 * An unchecked error that means the library is in a state it cannot recover from.
 */
public class DfCriticalException extends DfRuntimeException
{
    public DfCriticalException(String message)
    {
        super(message);
    }

    public DfCriticalException(Throwable cause)
    {
        super(cause);
    }

    /**
     * Takes a message id with its arguments instead of finished text.
     */
    public DfCriticalException(String messageId, Object[] args)
    {
        super(messageId, args);
    }
}
