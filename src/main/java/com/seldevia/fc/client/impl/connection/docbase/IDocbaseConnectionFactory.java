package com.seldevia.fc.client.impl.connection.docbase;

/**
 * Opens docbase connections.
 */
public interface IDocbaseConnectionFactory
{
}
