package com.seldevia.fc.client.impl.connection.docbroker;

/**
 * RPC client of the docbroker name service.
 */
public interface IDocbrokerRpcClient
{
}
