package com.seldevia.fc.client.impl.connection.docbase;

import com.seldevia.fc.common.DfException;

import java.util.Arrays;

/**
 * The server refused to start a session without reporting an error.
 */
public class UnknownSessionStartException extends DfException
{
    private static final long serialVersionUID = 1L;

    public UnknownSessionStartException(int docbaseId, String userName, int[] clientVersion)
    {
        // Arrays.toString prints the options as a list, or "null" when none were given.
        super("Could not start a session on docbase " + docbaseId + " for user " + userName + " (client options "
            + Arrays.toString(clientVersion) + ")");
    }
}
