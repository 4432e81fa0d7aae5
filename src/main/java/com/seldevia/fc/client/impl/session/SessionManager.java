/*
 * Resolves an identity for each docbase, falling back to the entry stored under ALL_DOCBASES, and
 * opens sessions through the session factory, registering each one under its session id in the
 * session registry. Shared sessions are listed in m_sessions, and PoolListener, added to the
 * sessions this manager opens, decides on the last release whether a session stays pooled or
 * leaves the pool and the registry. A manager transaction keeps its own strong handle on each
 * joined session until commit or abort. The synchronized methods and PoolListener share the
 * manager's lock over this state.
 */
package com.seldevia.fc.client.impl.session;

import com.seldevia.fc.client.DfAuthenticationException;
import com.seldevia.fc.client.DfIdentityException;
import com.seldevia.fc.client.DfPrincipalException;
import com.seldevia.fc.client.DfServiceException;
import com.seldevia.fc.client.IDfScopeManager;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSessionManagerEventListener;
import com.seldevia.fc.client.IDfSessionManagerStatistics;
import com.seldevia.fc.client.impl.connection.docbase.ClientInfo;
import com.seldevia.fc.client.impl.docbase.DocbaseSpec;
import com.seldevia.fc.client.impl.docbase.IDocbaseSpec;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfLoginInfo;
import com.seldevia.fc.impl.RuntimeContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands out sessions for the identities set on it. getSession shares one session per docbase and
 * identity among its callers: released sessions stay connected in this manager's pool and are
 * handed out again. newSession makes a session of the caller's own, disconnected on release.
 * A manager transaction spans the shared sessions handed out while it is active.
 */
public class SessionManager implements IDfSessionManager
{
    private final ISessionFactory m_sessionFactory;
    private final ISessionRegistry m_sessionRegistry;
    /**
     * Login info keyed by lowercased docbase, with ALL_DOCBASES as the fallback entry; insertion
     * order is kept and shows up in getStatistics.
     */
    private final Map<String, IDfLoginInfo> m_identities = new LinkedHashMap<String, IDfLoginInfo>();
    /**
     * Shared sessions only, whether referenced or pooled; sessions from newSession are never added
     * here.
     */
    private final List<ISession> m_sessions = new ArrayList<ISession>();
    /**
     * Strong handles owned by the active manager transaction, one per joined session, released by
     * endTransaction.
     */
    private final List<ISession> m_transactionSessions = new ArrayList<ISession>();
    private final SessionManagerConfig m_config = new SessionManagerConfig();
    private final SessionScopeManager m_scopeManager = new SessionScopeManager(null);
    private final PoolListener m_poolListener = new PoolListener();
    private String m_principalName;
    private IDfSessionManagerEventListener m_listener;
    private boolean m_transactionActive;
    private boolean m_rollbackOnly;
    /**
     * Nesting depth of beginClientControl calls; while it is above zero, PoolListener keeps pooled
     * sessions and clearIdentities leaves them connected.
     */
    private int m_clientControlCount;

    /**
     * A manager with the process's session factory and registry.
     */
    public SessionManager()
    {
        this(RuntimeContext.getInstance().getSessionFactory(), RuntimeContext.getInstance().getSessionRegistry());
    }

    public SessionManager(ISessionFactory sessionFactory, ISessionRegistry sessionRegistry)
    {
        m_sessionFactory = sessionFactory;
        m_sessionRegistry = sessionRegistry;
    }

    /**
     * Keeps a shared session connected in the pool when its last handle is released; a session
     * not kept leaves the registry.
     */
    private final class PoolListener implements ISessionListener
    {
        public boolean onDisconnect(ISession session)
        {
            synchronized (SessionManager.this)
            {
                // Keeps the session only if it is in the pool and either client control is on or
                // its docbase still has an identity. A session from newSession is not in
                // m_sessions, so for it this always returns false, and the session is dropped from
                // the registry and left to disconnect.
                boolean keep = (m_clientControlCount > 0 || getIdentity(session.getDocbaseName()) != null)
                    && m_sessions.contains(session);
                if (!keep)
                {
                    m_sessions.remove(session);
                    m_sessionRegistry.remove(session);
                }
                return keep;
            }
        }
    }

    /**
     * What a shared session is handed out again for: the docbase spec and the identity's user.
     */
    private static final class SharedSessionKey
    {
        private final String m_docbase;
        private final String m_user;
        private final SessionManager m_owner;

        SharedSessionKey(IDocbaseSpec docbaseSpec, IDfLoginInfo loginInfo, SessionManager owner)
        {
            // The spec text is lowercased, so specs that differ only in case give equal keys.
            m_docbase = docbaseSpec.toString().toLowerCase();
            // A null user gives the empty string; otherwise the value is user@domain, and a null
            // domain is appended as the text null.
            m_user = (loginInfo.getUser() == null) ? "" : loginInfo.getUser() + "@" + loginInfo.getDomain();
            m_owner = owner;
        }

        public boolean equals(Object obj)
        {
            if (!(obj instanceof SharedSessionKey))
                return false;
            SharedSessionKey that = (SharedSessionKey) obj;
            // The owner is compared by identity, so keys from two managers never match; hashCode
            // leaves the owner out, which still agrees with equals.
            return m_docbase.equals(that.m_docbase) && m_user.equals(that.m_user) && m_owner == that.m_owner;
        }

        public int hashCode()
        {
            return m_docbase.hashCode() * 31 + m_user.hashCode();
        }

        public String toString()
        {
            return m_user + "/" + m_docbase;
        }
    }

    public synchronized void setPrincipalName(String principalName)
    {
        m_principalName = principalName;
    }

    public synchronized String getPrincipalName()
    {
        return m_principalName;
    }

    public void setLocale(String locale)
    {
        m_config.setLocale(locale);
    }

    public String getLocale()
    {
        return m_config.getLocale();
    }

    /**
     * The client info the sessions of this manager send to their servers.
     */
    public ClientInfo getClientInfo()
    {
        return m_config.toClientInfo();
    }

    private static String docbaseKey(String docbaseName)
    {
        // Identity keys use only the docbase part that DocbaseSpec parses from the name,
        // lowercased, so names that differ in case share one identity.
        return new DocbaseSpec(docbaseName).getDocbase().toLowerCase();
    }

    public synchronized void setIdentity(String docbaseName, IDfLoginInfo loginInfo) throws DfServiceException
    {
        if (docbaseName == null || docbaseName.length() == 0)
            throw new DfServiceException("DM_SESSION_E_BAD_DOCBASE_NAME", new Object[] { docbaseName });
        if (loginInfo == null)
            throw new DfServiceException("DM_SESSION_E_NO_LOGIN_INFO", new Object[] { docbaseName });
        // Example: an identity set under the ALL_DOCBASES name is stored under that name, and idle
        // pooled sessions of every docbase are disconnected; any other name is stored under its
        // lowercased docbase, and only that docbase's pooled sessions are affected.
        String key = ALL_DOCBASES.equals(docbaseName) ? ALL_DOCBASES : docbaseKey(docbaseName);
        m_identities.put(key, loginInfo);
        // pooled sessions of the former identity are not handed out any more
        disconnectPooledSessions(ALL_DOCBASES.equals(key) ? null : key);
    }

    public synchronized IDfLoginInfo getIdentity(String docbaseName)
    {
        // A docbase-specific identity wins; otherwise the ALL_DOCBASES entry applies, or null when
        // neither is set. Asking with ALL_DOCBASES itself reads only the fallback entry.
        IDfLoginInfo loginInfo = ALL_DOCBASES.equals(docbaseName) ? null : m_identities.get(docbaseKey(docbaseName));
        return (loginInfo != null) ? loginInfo : m_identities.get(ALL_DOCBASES);
    }

    public synchronized boolean hasIdentity(String docbaseName)
    {
        return getIdentity(docbaseName) != null;
    }

    public synchronized void clearIdentity(String docbaseName)
    {
        String key = ALL_DOCBASES.equals(docbaseName) ? ALL_DOCBASES : docbaseKey(docbaseName);
        m_identities.remove(key);
        // Unlike clearIdentities, this disconnects idle pooled sessions even while client control
        // is on.
        disconnectPooledSessions(ALL_DOCBASES.equals(key) ? null : key);
    }

    public synchronized void clearIdentities()
    {
        m_identities.clear();
        // With client control on, pooled sessions stay connected even though no identity is left
        // to hand them out.
        if (m_clientControlCount == 0)
            disconnectPooledSessions(null);
    }

    /**
     * Disconnects the pooled sessions nobody holds, those of one docbase or (null) of all.
     */
    private void disconnectPooledSessions(String docbaseKey)
    {
        for (Iterator<ISession> it = m_sessions.iterator(); it.hasNext();)
        {
            ISession session = it.next();
            // Only sessions with no references are disconnected; referenced ones stay listed, and
            // PoolListener decides about them on their last release.
            if (session.getReferenceCount() != 0)
                continue;
            if (docbaseKey != null && !session.getDocbaseSpec().getDocbase().equalsIgnoreCase(docbaseKey))
                continue;
            // Removing through the iterator keeps the loop valid; the session also leaves the
            // registry and loses the pool listener before it is disconnected.
            it.remove();
            m_sessionRegistry.remove(session);
            session.removeListener(m_poolListener);
            session.disconnect();
        }
    }

    private IDfLoginInfo requireIdentity(String docbaseName) throws DfIdentityException
    {
        IDfLoginInfo loginInfo = getIdentity(docbaseName);
        if (loginInfo == null)
            throw new DfIdentityException(docbaseName);
        return loginInfo;
    }

    public void authenticate(String docbaseName)
            throws DfIdentityException, DfAuthenticationException, DfPrincipalException, DfServiceException
    {
        // Checks the identity by opening a session of the caller's own and releasing it at once;
        // that session is never pooled.
        IDfSession session = newSession(docbaseName);
        release(session);
    }

    public synchronized IDfSession getSession(String docbaseName)
            throws DfIdentityException, DfAuthenticationException, DfPrincipalException, DfServiceException
    {
        // Fails with DfIdentityException before any connection is made when no identity applies.
        IDfLoginInfo loginInfo = requireIdentity(docbaseName);
        IDocbaseSpec docbaseSpec = new DocbaseSpec(docbaseName);
        SharedSessionKey key = new SharedSessionKey(docbaseSpec, loginInfo, this);

        // A shared session for the same docbase and user is reused, whether pooled or in use; only
        // when none matches is a new one opened.
        ISession handle = takeFromPool(docbaseSpec, key);
        if (handle == null)
        {
            ISession session = openSession(docbaseSpec, loginInfo);
            // The session is marked shared, given the listener and pooled before the strong handle
            // is made, and it is registered only once that handle references it.
            session.setShared(true);
            session.addListener(m_poolListener);
            m_sessions.add(session);
            handle = session.newStrongHandle();
            register(session);
        }
        // A session handed out during a manager transaction joins the transaction here, whether it
        // is new or reused.
        joinTransactionIfActive(handle);
        return (IDfSession) handle;
    }

    private ISession takeFromPool(IDocbaseSpec docbaseSpec, SharedSessionKey key)
    {
        for (ISession session : m_sessions)
        {
            // The key is rebuilt from the session's raw login info with the requested spec, so
            // once the specs match, only the user and domain decide.
            if (session.getDocbaseSpec().matches(docbaseSpec)
                && key.equals(new SharedSessionKey(docbaseSpec, session.getRawLoginInfo(), this)))
            {
                if (session.getReferenceCount() == 0)
                    session.addListener(m_poolListener);
                return session.newStrongHandle();
            }
        }
        return null;
    }

    public synchronized IDfSession newSession(String docbaseName)
            throws DfIdentityException, DfAuthenticationException, DfPrincipalException, DfServiceException
    {
        IDfLoginInfo loginInfo = requireIdentity(docbaseName);
        ISession session = openSession(new DocbaseSpec(docbaseName), loginInfo);
        // Not shared and never put in m_sessions, so on its last release PoolListener lets it
        // disconnect and drops it from the registry.
        session.setShared(false);
        session.addListener(m_poolListener);
        ISession handle = session.newStrongHandle();
        register(session);
        return (IDfSession) handle;
    }

    /**
     * Registers a session under its session id, once a handle references it.
     */
    private void register(ISession session) throws DfServiceException
    {
        try
        {
            m_sessionRegistry.put(session.getSessionId(), session);
        }
        catch (DfException e)
        {
            throw DfServiceException.convertToServiceException(e);
        }
    }

    private ISession openSession(IDocbaseSpec docbaseSpec, IDfLoginInfo loginInfo) throws DfServiceException
    {
        try
        {
            return m_sessionFactory.newSession(docbaseSpec, new ManagedLoginInfo(docbaseSpec, loginInfo), getClientInfo(), this);
        }
        catch (DfServiceException e)
        {
            throw e;
        }
        catch (DfException e)
        {
            throw DfServiceException.convertToServiceException(e);
        }
    }

    /**
     * Releases a handle obtained from this manager. A session taking part in a manager
     * transaction stays referenced by the transaction until it ends.
     */
    public synchronized void release(IDfSession session)
    {
        // A null handle is ignored; releasing means disconnecting the handle, and a failure is
        // logged instead of thrown.
        if (session == null)
            return;
        try
        {
            session.disconnect();
        }
        catch (DfException e)
        {
            DfLogger.warn(this, "Failed to release session", null, e);
        }
    }

    private void joinTransactionIfActive(ISession handle) throws DfServiceException
    {
        if (!m_transactionActive)
            return;
        // A session already joined, matched by internal id, is not joined again, so beginTrans
        // runs once per session however many handles are handed out.
        for (ISession joined : m_transactionSessions)
        {
            if (joined.getInternalId().equals(handle.getInternalId()))
                return;
        }
        try
        {
            ((IDfSession) handle).beginTrans();
        }
        catch (DfException e)
        {
            throw DfServiceException.convertToServiceException(e);
        }
        // The transaction keeps its own strong handle, so the session stays referenced and out of
        // the idle pool until endTransaction releases it.
        m_transactionSessions.add(handle.newStrongHandle());
    }

    public synchronized void beginTransaction() throws DfServiceException
    {
        if (m_transactionActive)
            throw new DfServiceException("DM_SESSION_E_TRANSACTION_ALREADY_ACTIVE", new Object[0]);
        // The flag is set before joining, since joinTransactionIfActive does nothing while it is
        // false.
        m_transactionActive = true;
        m_rollbackOnly = false;
        // Iterates over a copy because releasing the temporary handle can reach PoolListener,
        // which removes sessions from m_sessions. Only sessions someone holds join now; idle
        // pooled ones join when getSession hands them out.
        for (ISession session : new ArrayList<ISession>(m_sessions))
        {
            if (session.getReferenceCount() > 0)
            {
                ISession handle = session.newStrongHandle();
                try
                {
                    joinTransactionIfActive(handle);
                }
                finally
                {
                    // The temporary handle is released even when joining fails; on success the
                    // transaction's own handle keeps the session referenced.
                    release((IDfSession) handle);
                }
            }
        }
    }

    public synchronized void commitTransaction() throws DfServiceException
    {
        if (!m_transactionActive)
            throw new DfServiceException("DM_SESSION_E_NO_TRANSACTION", new Object[0]);
        if (m_rollbackOnly)
        {
            // A rollback-only transaction is aborted and ended, then reported as a failure.
            abortTransaction();
            throw new DfServiceException("DM_SESSION_E_TRANSACTION_ROLLBACK_ONLY", new Object[0]);
        }
        DfException failure = null;
        // Sessions are committed in join order, and after the first failure the rest are aborted.
        // Example: with three sessions and the second commit failing, the first stays committed,
        // the third is aborted, and the second's exception is thrown.
        for (ISession session : m_transactionSessions)
        {
            try
            {
                if (failure == null)
                    ((IDfSession) session).commitTrans();
                else
                    ((IDfSession) session).abortTrans();
            }
            catch (DfException e)
            {
                if (failure == null)
                    failure = e;
            }
        }
        // The transaction ends and its handles are released before any failure is thrown, so a
        // failed commit still leaves no transaction active.
        endTransaction();
        if (failure != null)
            throw DfServiceException.convertToServiceException(failure);
    }

    public synchronized void abortTransaction() throws DfServiceException
    {
        if (!m_transactionActive)
            throw new DfServiceException("DM_SESSION_E_NO_TRANSACTION", new Object[0]);
        // Every joined session is aborted without stopping on errors, then the transaction ends.
        for (ISession session : m_transactionSessions)
            session.abortTransWithoutException();
        endTransaction();
    }

    private void endTransaction()
    {
        // A failed release is only logged, so the remaining handles are still released and the
        // state below is reset.
        for (ISession session : m_transactionSessions)
        {
            try
            {
                ((IDfSession) session).disconnect();
            }
            catch (DfException e)
            {
                DfLogger.warn(this, "Failed to release session after transaction", null, e);
            }
        }
        m_transactionSessions.clear();
        m_transactionActive = false;
        m_rollbackOnly = false;
    }

    public synchronized boolean isTransactionActive()
    {
        return m_transactionActive;
    }

    public synchronized void setTransactionRollbackOnly()
    {
        // Ignored when no transaction is active; endTransaction clears it whenever a transaction
        // ends.
        if (m_transactionActive)
            m_rollbackOnly = true;
    }

    public synchronized boolean getTransactionRollbackOnly()
    {
        return m_rollbackOnly;
    }

    /**
     * While client control is on, pooled sessions are kept even when identities are cleared.
     */
    public synchronized void beginClientControl()
    {
        m_clientControlCount++;
    }

    public synchronized void endClientControl() throws DfServiceException
    {
        // Unbalanced calls fail instead of taking the count below zero.
        if (m_clientControlCount == 0)
            throw new DfServiceException("DM_SESSION_E_NO_CLIENT_CONTROL", new Object[0]);
        m_clientControlCount--;
        // Idle pooled sessions are disconnected only when the last client control ends with no
        // identities left, doing what clearIdentities skipped.
        if (m_clientControlCount == 0 && m_identities.isEmpty())
            disconnectPooledSessions(null);
    }

    public synchronized IDfSessionManagerStatistics getStatistics()
    {
        // Copies the identities and the session list, so the statistics do not change along with
        // this manager.
        return new SessionManagerStatistics(new LinkedHashMap<String, IDfLoginInfo>(m_identities),
                                            new ArrayList<ISession>(m_sessions));
    }

    public SessionManagerConfig getConfig()
    {
        return m_config;
    }

    public synchronized IDfSessionManagerEventListener setListener(IDfSessionManagerEventListener listener)
    {
        // Returns the replaced listener so that the caller can restore it.
        IDfSessionManagerEventListener previous = m_listener;
        m_listener = listener;
        return previous;
    }

    public IDfScopeManager getScopeManager()
    {
        return m_scopeManager;
    }
}
