package com.seldevia.fc.client.impl.connection.docbase;

/**
 * The address family and security a connection to a server was made with.
 */
public enum DocbaseConnectionProtocol
{
    /**
     * Each value pairs an address family with plain or SSL transport.
     */
    IPV4_NATIVE,
    IPV4_SSL,
    IPV6_NATIVE,
    IPV6_SSL
}
