package com.seldevia.fc.client.impl.session;

/**
 * Told when a session is about to disconnect, once its last reference is released.
 */
public interface ISessionListener
{
    /**
     * @return true to keep the session connected (the listener takes it over), false to let it
     *         disconnect
     */
    public abstract boolean onDisconnect(ISession session);
}
