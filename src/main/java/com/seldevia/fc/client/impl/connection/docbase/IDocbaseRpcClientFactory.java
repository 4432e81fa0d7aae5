package com.seldevia.fc.client.impl.connection.docbase;

/**
 * Opens the RPC clients of docbase connections.
 */
public interface IDocbaseRpcClientFactory
{
}
