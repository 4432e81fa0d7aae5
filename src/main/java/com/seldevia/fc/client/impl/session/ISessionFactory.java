package com.seldevia.fc.client.impl.session;

/**
 * Creates sessions.
 */
public interface ISessionFactory
{
}
