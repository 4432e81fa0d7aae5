package com.seldevia.fc.client.impl.session;

import com.seldevia.fc.client.DfStaleSessionHandleException;

/**
 * A handle that holds one reference to its session from its creation until it is disconnected.
 * Calls go to the session of the current docbase scope.
 */
final class StrongSessionHandle extends SessionHandle
{
    private final Session m_session;
    private boolean m_released;

    StrongSessionHandle(Session session)
    {
        m_session = session;
        // This reference is released once, by disconnect.
        m_session.incrementReferenceCount();
    }

    private synchronized void verifyNotReleased()
    {
        if (m_released)
            throw new DfStaleSessionHandleException();
    }

    ISession referenceScopableSession()
    {
        verifyNotReleased();
        // The field is read once into a local, so a disconnect that clears it between the check
        // and the call has no effect on this call.
        WeakSessionHandle alternate = m_alternateSession;
        if (alternate != null)
            return alternate.referenceScopableSession();
        // Every reference handed out here must be returned through dereferenceSession.
        m_session.incrementReferenceCount();
        return m_session;
    }

    ISession referenceOriginalSession()
    {
        verifyNotReleased();
        m_session.incrementReferenceCount();
        return m_session;
    }

    void dereferenceSession(ISession session)
    {
        session.decrementReferenceCount();
    }

    /**
     * Releases the reference this handle holds; the handle cannot be used afterwards.
     */
    public void disconnect()
    {
        synchronized (this)
        {
            // A second disconnect does nothing. The flag is set under the lock, so only one caller
            // releases the reference.
            if (m_released)
                return;
            m_released = true;
        }
        m_alternateSession = null;
        // Released outside the lock.
        m_session.decrementReferenceCount();
    }

    public boolean equals(Object obj)
    {
        return (obj instanceof SessionHandle) && ((SessionHandle) obj).getInternalId().equals(getInternalId());
    }

    public int hashCode()
    {
        return m_session.getInternalId().hashCode();
    }
}
