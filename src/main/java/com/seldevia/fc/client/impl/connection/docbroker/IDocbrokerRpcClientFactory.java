package com.seldevia.fc.client.impl.connection.docbroker;

/**
 * Opens docbroker RPC clients.
 */
public interface IDocbrokerRpcClientFactory
{
}
