package com.seldevia.fc.client.impl.session;

import com.seldevia.fc.client.DfStaleSessionHandleException;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;

/**
 * A handle held by objects that outlive the session they were fetched with. It works like a weak
 * handle while its session is referenced; after that it gets a session for the same docbase from
 * the session manager that made the first one, and keeps using that.
 */
final class DynamicSessionHandle extends SessionHandle
{
    private Session m_session;
    private ISession m_replacement;

    DynamicSessionHandle(Session session)
    {
        m_session = session;
    }

    ISession referenceScopableSession()
    {
        // The field is read once into a local so that its null check and its use see the same
        // value. An alternate weak handle takes precedence over the original session.
        WeakSessionHandle alternate = m_alternateSession;
        if (alternate != null)
            return alternate.referenceScopableSession();
        return referenceOriginalSession();
    }

    synchronized ISession referenceOriginalSession()
    {
        // The original session is used only while its count is still above zero and no replacement
        // exists; once a replacement exists, it is used from then on.
        if (m_replacement == null && m_session.incrementReferenceCountIfNonZero() != 0)
            return m_session;
        // At most one replacement is fetched; the method is synchronized so that two threads
        // cannot fetch one each.
        if (m_replacement == null)
            m_replacement = obtainReplacement();
        // A replacement whose count has reached zero is not replaced again, so the handle stays
        // stale.
        if (m_replacement.incrementReferenceCountIfNonZero() == 0)
            throw new DfStaleSessionHandleException();
        return m_replacement;
    }

    private ISession obtainReplacement()
    {
        IDfSessionManager manager = m_session.getSessionManager();
        // Without a manager there is nothing to ask for a replacement.
        if (manager == null)
            throw new DfStaleSessionHandleException();
        try
        {
            // the strong handle's reference is kept for as long as this handle uses the session
            return (ISession) manager.getSession(m_session.getDocbaseName());
        }
        catch (DfException e)
        {
            DfLogger.warn(this, "No session for docbase {0} to replace a released one",
                          new Object[] { m_session.getDocbaseName() }, e);
            throw new DfStaleSessionHandleException();
        }
    }

    /**
     * Drops the reference taken by referenceOriginalSession, on whichever session it returned.
     */
    void dereferenceSession(ISession session)
    {
        session.decrementReferenceCount();
    }
}
