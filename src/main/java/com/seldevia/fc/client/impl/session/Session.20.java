package com.seldevia.fc.client.impl.session;
import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.DfIdentityException;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.impl.connection.docbase.IDocbaseConnection;
import com.seldevia.fc.client.impl.docbase.DocbaseSpec;
import com.seldevia.fc.client.impl.docbase.IDocbaseSpec;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLoginInfo;
import com.seldevia.fc.common.DfPreferences;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfLoginInfo;
import com.seldevia.fc.tracing.impl.annotation.Mask;
import java.util.List;

final class Session implements IDfSession, ISession
{
    private SessionManager m_sessionManager;
    private final IDocbaseConnection m_connection;
    private IDfLoginInfo m_loginInfo;
    private final List<ISession> m_relatedSessions;
    
    public String getDynamicGroup(final int index) throws DfException {
        return this.getDynamicGroups().get(index);
    }
    
    public boolean resetPassword(@Mask final String password) throws DfException {
        if (password == null) {
            throw new NullPointerException();
        }
        if (password.length() == 0) {
            throw new DfException("DM_API_E_MISSING_PASSWORD");
        }
        // Authenticate with a copy first, so a rejected password leaves m_loginInfo unchanged; it
        // is replaced only after authenticate returns.
        final IDfLoginInfo loginInfo = new DfLoginInfo(this.m_loginInfo);
        loginInfo.setPassword(password);
        this.m_connection.authenticate(loginInfo, this.getClientInfo(), false, false, true);
        this.m_loginInfo = new DfLoginInfo(loginInfo);
        return true;
    }
    
    public String getApplicationToken(final String userName, String scope, final int timeout, final String appId, final boolean machineOnly) throws DfException {
        if (scope != null && scope.length() > 0) {
            if (!scope.equals("docbase") && !scope.equals("global")) {
                throw new DfException("DM_API_E_INVALID_TOKEN_SCOPE", new Object[] { scope }, null);
            }
        }
        else {
            // no scope given: the token is valid in every docbase
            scope = "global";
        }
        // A timeout of zero is accepted; only negative values are rejected.
        if (timeout < 0) {
            throw new DfException("DM_API_E_INVALID_TIMEOUT", new Object[] { timeout }, null);
        }
        final String machineId = DfPreferences.getInstance().getMachineId();
        return this.getDocbaseApi().getToken(userName, scope, timeout, appId, machineOnly, machineId);
    }
    
    public void assume(final IDfLoginInfo loginInfo) throws DfException {
        // Switching user inside an open transaction is refused before any authentication is tried.
        if (this.isTransactionActive()) {
            throw DfException.newCantWithOpenTranException("assume");
        }
        this.m_connection.authenticate(loginInfo, this.getClientInfo(), true, false, true);
        this.m_loginInfo = new DfLoginInfo(loginInfo);
        // State is reset only after the new login has succeeded and been stored.
        this.resetState();
        this.addMessage(0, "DM_SESSION_I_ASSUME_USER", new Object[] { this.getSessionConfig().getId("session_id").getId(), loginInfo.getUser() });
    }
    
    public ISession getRelatedSession(final String docbaseSpecString) throws DfException {
        return this.getRelatedSession(docbaseSpecString, true);
    }
    
    public ISession getRelatedSession(final String docbaseSpecString, final boolean createIfNecessary) throws DfException {
        final IDocbaseSpec docbaseSpec = new DocbaseSpec(docbaseSpecString);
        // A spec naming this session's own docbase returns this session's handle, with no lock and
        // no list entry.
        if (this.getDocbaseSpec().matches(docbaseSpec)) {
            return this.getWeakHandle();
        }
        // Search and append under one lock, so two threads asking for the same docbase cannot both
        // create a related session.
        synchronized (this.m_relatedSessions) {
            for (final ISession relatedSession : this.m_relatedSessions) {
                if (relatedSession.getDocbaseSpec().matches(docbaseSpec)) {
                    return relatedSession.getWeakHandle();
                }
            }
            if (createIfNecessary) {
                final ISession session = (ISession)this.newSessionWithSameSharing(docbaseSpecString);
                this.m_relatedSessions.add(session);
                return session.getWeakHandle();
            }
            // With createIfNecessary false and no match, the caller gets null, not an exception.
            return null;
        }
    }
    
    public ISession getRelatedSession(final IDfId objectId) throws DfException {
        return this.getRelatedSession(objectId, true);
    }
    
    public ISession getRelatedSession(final IDfId objectId, final boolean createIfNecessary) throws DfException {
        final String docbaseName = DfClient.getLocalClient().getDocbaseNameFromId(objectId);
        // An id whose docbase the local client cannot resolve fails here instead of passing a null
        // name on.
        if (docbaseName == null) {
            throw DfException.newBadDocbaseScopeIdException(objectId.getNumericDocbaseId());
        }
        return this.getRelatedSession(docbaseName, createIfNecessary);
    }
    
    /**
     * A shared session gets its related session from getSession and an unshared one from
     * newSession, so both keep the same sharing.
     */
    private IDfSession newSessionWithSameSharing(final String docbaseSpecString) throws DfException {
        try {
            if (this.isShared()) {
                return this.m_sessionManager.getSession(docbaseSpecString);
            }
            else {
                return this.m_sessionManager.newSession(docbaseSpecString);
            }
        }
        catch (DfIdentityException e) {
            // no identity for that docbase yet: retry with this session's login info
            this.m_sessionManager.setIdentity(docbaseSpecString, this.m_loginInfo);
            try {
                if (this.isShared()) {
                    return this.m_sessionManager.getSession(docbaseSpecString);
                }
                else {
                    return this.m_sessionManager.newSession(docbaseSpecString);
                }
            }
            catch (DfException e1) {
                // Undo the identity set above, so a failed retry does not leave this session's
                // login registered for that docbase.
                this.m_sessionManager.clearIdentity(docbaseSpecString);
                throw e1;
            }
        }
    }
    
    public boolean isRestricted() {
        return this.getDocbaseConnection().isRestricted();
    }
    
    public boolean isDeadlockVictim() {
        return this.getDocbaseConnection().isDeadlockVictim();
    }
}
