package com.seldevia.fc.client.impl.docbase;

/**
 * Names the docbase a connection is for, and optionally the server and the host to use.
 */
public interface IDocbaseSpec
{
    /**
     * DocbaseSpec.matches reads the lengths of getServer and getHost, so implementations return
     * empty strings there, not null.
     */
    public abstract String getDocbase();

    /**
     * The server name, or an empty string when any server of the docbase will do.
     */
    public abstract String getServer();

    /**
     * The host name, or an empty string when any host will do.
     */
    public abstract String getHost();

    /**
     * True if this spec is acceptable for a request of the given spec: the same docbase, and the
     * server and host the request names, if it names them.
     */
    public abstract boolean matches(IDocbaseSpec requested);
}
