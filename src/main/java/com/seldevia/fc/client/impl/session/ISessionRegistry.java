package com.seldevia.fc.client.impl.session;

import java.util.Collection;

/**
 * Sessions registered for sharing, under keys. A fuzzy key finds a session registered under any
 * fuzzy key it matches.
 */
public interface ISessionRegistry
{
    /**
     * A key that can match other keys than those equal to it.
     */
    public static interface FuzzyKey
    {
        /**
         * Used in place of equals when keys are fuzzy.
         */
        public abstract boolean matches(FuzzyKey other);
    }

    public abstract ISession getStrongHandle(Object key);

    public abstract ISession getWeakHandle(Object key);

    public abstract void put(Object key, ISession session);

    public abstract void remove(Object key);

    /**
     * SessionManager puts sessions under their session id and removes them by session.
     */
    public abstract void remove(ISession session);

    public abstract Collection<Object> getAllKeys();

    public abstract Collection<ISession> getAllSessions();
}
