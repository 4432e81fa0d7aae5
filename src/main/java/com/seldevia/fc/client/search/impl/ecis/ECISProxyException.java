package com.seldevia.fc.client.search.impl.ecis;

/**
 * Raised when the external search server cannot be used as configured.
 */
public class ECISProxyException extends Exception
{
    /**
     * For errors that have no underlying exception, such as a disabled option.
     */
    public ECISProxyException(String message)
    {
        super(message);
    }

    public ECISProxyException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
