package com.seldevia.fc.common;

/**
 * Thrown when an operation is not supported by the object it is called on.
 */
public class DfUnsupportedOperationException extends DfRuntimeException
{
    public DfUnsupportedOperationException(String message)
    {
        // Unchecked, as a DfRuntimeException; the message is handled as a message id.
        super(message);
    }
}
