/*
 * Exception for a docbase whose server version is refused; the static factory builds the message
 * from the docbase spec and server version.
 */
package com.seldevia.fc.client.impl.connection.docbase;

import com.seldevia.fc.common.DfException;

/**
 * The server of a docbase is older than this client supports.
 */
public class UnsupportedRepositoryServerVersionException extends DfException
{
    private static final long serialVersionUID = 1L;

    /**
     * Private, so instances come only from the factory method below and always carry its message.
     */
    private UnsupportedRepositoryServerVersionException(String message)
    {
        super(message);
    }

    public static UnsupportedRepositoryServerVersionException newUnsupportedRepositoryServerVersionException(
            String docbaseSpec, String serverVersion)
    {
        return new UnsupportedRepositoryServerVersionException("Server version " + serverVersion + " of docbase "
            + docbaseSpec + " is not supported");
    }
}
