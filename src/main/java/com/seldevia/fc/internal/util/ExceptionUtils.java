package com.seldevia.fc.internal.util;

import com.seldevia.fc.client.DfDocbaseUnreachableException;
import com.seldevia.fc.client.DfIOException;
import com.seldevia.fc.client.DfNoServersException;
import com.seldevia.fc.client.content.DfContentTemporarilyUnavailableException;

/**
 * Helpers for telling kinds of failures apart.
 */
public final class ExceptionUtils
{
    private ExceptionUtils()
    {
    }

    /**
     * Whether the failure (or one of its causes) means the repository cannot be reached: no
     * server, an unreachable docbase, or a broken connection.
     */
    public static boolean isDocbaseUnavailableException(Throwable t)
    {
        // Walks the cause chain, starting with the failure itself.
        for (Throwable cause = t; cause != null; cause = cause.getCause())
        {
            if (cause instanceof DfDocbaseUnreachableException
                || cause instanceof DfNoServersException
                || cause instanceof DfIOException
                || cause instanceof java.net.SocketException)
                return true;
            // A getCause that returns the throwable itself would loop forever, so the walk stops
            // there.
            if (cause.getCause() == cause)
                break;
        }
        return false;
    }

    /**
     * Whether the failure (or one of its causes) is content that is parked and cannot be read for
     * now.
     */
    public static boolean isContentTemporarilyUnavailableException(Throwable t)
    {
        for (Throwable cause = t; cause != null; cause = cause.getCause())
        {
            if (cause instanceof DfContentTemporarilyUnavailableException)
                return true;
            // Same guard against a throwable that is its own cause.
            if (cause.getCause() == cause)
                break;
        }
        return false;
    }
}
