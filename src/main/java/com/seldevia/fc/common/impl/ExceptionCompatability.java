package com.seldevia.fc.common.impl;

/**
 * Maps the numeric error codes of the older API onto message ids of the message bundles.
 */
public final class ExceptionCompatability
{
    private static final String MESSAGE_ID_PREFIX = "DFC_ERROR_";

    private ExceptionCompatability()
    {
    }

    /**
     * The message id for a numeric error code, e.g. 519 gives "DFC_ERROR_519".
     */
    public static String mapErrorCodeToMessageId(int errorCode)
    {
        // The code is not checked: a negative code gives e.g. "DFC_ERROR_-1".
        return MESSAGE_ID_PREFIX + errorCode;
    }
}
