package com.seldevia.fc.client.impl.session;

/**
 * Told of session events.
 */
public interface ISessionListener
{
}
