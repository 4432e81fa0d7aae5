package com.seldevia.fc.client.internal.connection;

/**
 * A connection to a server, as the library itself sees it: closing it, quiescing it, whether it is
 * secure, and its traffic counts.
 */
public interface IAbstractConnection
{
    public void close();

    public void quiesce();

    public boolean isSecure();

    /**
     * Traffic counters come in pairs, sends and receives and bytes each way, all as int.
     */
    public int getNumberOfSends();

    public int getNumberOfBytesSent();

    public int getNumberOfReceives();

    public int getNumberOfBytesReceived();
}
