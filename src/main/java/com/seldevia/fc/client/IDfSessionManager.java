/*
 * Declares a manager that keeps login identities per docbase name and hands out sessions for them:
 * callers set an identity, then call authenticate, getSession or newSession, and give each session
 * back through release. It also exposes transaction control, client control, statistics,
 * configuration, an event listener and a scope manager.
 */
package com.seldevia.fc.client;

import com.seldevia.fc.common.IDfLoginInfo;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

@Visibility(visibility=VisibilityType.PUBLIC)
public abstract interface IDfSessionManager
{
    /**
     * A single asterisk, held as a String like the docbaseName parameters of the identity methods.
     */
    public static final String ALL_DOCBASES = "*";

    public abstract void setPrincipalName(String principalName);

    public abstract String getPrincipalName();

    public abstract void setLocale(String locale);

    public abstract String getLocale();

    public abstract void setIdentity(String docbaseName, IDfLoginInfo loginInfo)
            throws DfServiceException;

    public abstract IDfLoginInfo getIdentity(String docbaseName);

    public abstract boolean hasIdentity(String docbaseName);

    public abstract void clearIdentity(String docbaseName);

    public abstract void clearIdentities();

    public abstract void authenticate(String docbaseName)
            throws DfIdentityException, DfAuthenticationException, DfPrincipalException, DfServiceException;

    public abstract IDfSession getSession(String docbaseName)
            throws DfIdentityException, DfAuthenticationException, DfPrincipalException, DfServiceException;

    public abstract IDfSession newSession(String docbaseName)
            throws DfIdentityException, DfAuthenticationException, DfPrincipalException, DfServiceException;

    /**
     * Takes back a session obtained from getSession or newSession, and declares no exception.
     */
    public abstract void release(IDfSession session);

    public abstract void beginTransaction()
            throws DfServiceException;

    public abstract void commitTransaction()
            throws DfServiceException;

    public abstract void abortTransaction()
            throws DfServiceException;

    public abstract boolean isTransactionActive();

    /**
     * setTransactionRollbackOnly and getTransactionRollbackOnly declare no exception, unlike
     * beginTransaction, commitTransaction and abortTransaction.
     */
    public abstract void setTransactionRollbackOnly();

    public abstract boolean getTransactionRollbackOnly();

    public abstract void beginClientControl();

    public abstract void endClientControl()
            throws DfServiceException;

    public abstract IDfSessionManagerStatistics getStatistics();

    public abstract IDfSessionManagerConfig getConfig();

    public abstract IDfSessionManagerEventListener setListener(IDfSessionManagerEventListener listener);

    public abstract IDfScopeManager getScopeManager();
}
