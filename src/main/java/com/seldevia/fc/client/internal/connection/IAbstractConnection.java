package com.seldevia.fc.client.internal.connection;

/**
 * A connection to a server, as the library itself sees it.
 */
public interface IAbstractConnection
{
}
