package com.seldevia.fc.client.impl;

import com.seldevia.fc.client.impl.session.ISession;

/**
 * Internal view of a typed object: the session it was obtained from.
 */
public interface ITypedObject
{
    public abstract ISession getObjectSession();
}
