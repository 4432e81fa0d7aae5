package com.seldevia.operations.common;

/**
 * Thrown when text that should be base64 is not.
 */
public class DfBase64FormatException extends Exception
{
    /**
     * The exception is checked, so callers of processStream must handle text that is not base64.
     */
    public DfBase64FormatException(String message)
    {
        super(message);
    }
}
