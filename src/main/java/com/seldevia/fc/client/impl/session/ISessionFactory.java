/*
 * Makes the sessions that a session manager hands out; SessionManager asks it for every session it
 * opens, shared or not.
 */
package com.seldevia.fc.client.impl.session;

import com.seldevia.fc.client.impl.connection.docbase.ClientInfo;
import com.seldevia.fc.client.impl.docbase.IDocbaseSpec;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfLoginInfo;

/**
 * Creates sessions on docbase connections.
 */
public interface ISessionFactory
{
    /**
     * SessionManager passes itself, its client info and the login info wrapped in a
     * ManagedLoginInfo for the spec.
     */
    public abstract ISession newSession(IDocbaseSpec docbaseSpec, IDfLoginInfo loginInfo, ClientInfo clientInfo,
                                        SessionManager sessionManager) throws DfException;

    public abstract void flush(IDocbaseSpec docbaseSpec);

    public abstract void flush();
}
