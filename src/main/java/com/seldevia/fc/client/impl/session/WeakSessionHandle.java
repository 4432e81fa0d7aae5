package com.seldevia.fc.client.impl.session;

import com.seldevia.fc.client.DfStaleSessionHandleException;

/**
 * A handle that holds no reference to its session. Each call references the session for its
 * duration, which fails with DfStaleSessionHandleException once the session has no other
 * reference left.
 */
class WeakSessionHandle extends SessionHandle
{
    private final Session m_session;

    WeakSessionHandle(Session session)
    {
        m_session = session;
    }

    Session getSession()
    {
        return m_session;
    }

    ISession referenceScopableSession()
    {
        WeakSessionHandle alternate = m_alternateSession;
        if (alternate != null)
            return alternate.referenceScopableSession();
        // Without an alternate, this is the same as referencing the original session.
        return referenceOriginalSession();
    }

    ISession referenceOriginalSession()
    {
        // A reference is taken only while the count is above zero, so a session whose last
        // reference is gone is never revived.
        if (m_session.incrementReferenceCountIfNonZero() == 0)
            throw new DfStaleSessionHandleException();
        return m_session;
    }

    void dereferenceSession(ISession session)
    {
        session.decrementReferenceCount();
    }

    /**
     * A new strong handle on the session, or null when the session is no longer referenced.
     */
    public ISession newStrongHandleWithoutException()
    {
        // The same rule as referenceOriginalSession, but a session with no references gives null
        // instead of an exception.
        if (m_session.incrementReferenceCountIfNonZero() == 0)
            return null;
        try
        {
            return m_session.newStrongHandle();
        }
        finally
        {
            // The temporary reference is released whether or not newStrongHandle succeeds.
            m_session.decrementReferenceCount();
        }
    }

    public boolean equals(Object obj)
    {
        // Two weak handles are equal when they wrap the very same session object.
        return (obj instanceof WeakSessionHandle) && ((WeakSessionHandle) obj).m_session == m_session;
    }

    public int hashCode()
    {
        return m_session.getInternalId().hashCode();
    }
}
