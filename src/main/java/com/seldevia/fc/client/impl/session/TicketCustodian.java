package com.seldevia.fc.client.impl.session;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.impl.docbase.IDocbaseSpec;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfLoginInfo;

/**
 * Keeps a surrogate login ticket for a managed login, so that later logins need not send the
 * user's password again. A fresh ticket is taken from a session that logged in successfully; the
 * ticket watchdog drops tickets that have grown too old, so that the next successful login
 * replaces them.
 */
final class TicketCustodian implements ITicketCustodian
{
    // Tickets are good for this long on the server; they are renewed well before.
    private static final int TICKET_TIMEOUT_MINUTES = 20;
    /**
     * 20 * 60000 / 2 = 600,000 ms. A ticket is renewed once it is ten minutes old, half of its
     * server lifetime.
     */
    private static final long TICKET_RENEWAL_MILLIS = TICKET_TIMEOUT_MINUTES * 60000L / 2;

    private final IDocbaseSpec m_docbaseSpec;
    private final IDfLoginInfo m_loginInfo;
    private final ManagedLoginInfo m_owner;
    private String m_ticket;
    private long m_ticketTime;

    TicketCustodian(IDocbaseSpec docbaseSpec, IDfLoginInfo loginInfo, ManagedLoginInfo owner)
    {
        m_docbaseSpec = docbaseSpec;
        m_loginInfo = loginInfo;
        m_owner = owner;
    }

    /**
     * The current ticket; while none was obtained yet, the password of the login.
     */
    public synchronized String getTicket()
    {
        return (m_ticket != null) ? m_ticket : m_loginInfo.getPassword();
    }

    /**
     * The tickets kept here may be used for more than one login.
     */
    public boolean isSingleUseTicket()
    {
        return false;
    }

    public synchronized void refreshTicketIfNecessary(ISession session)
    {
        // A ticket younger than ten minutes is kept. With no ticket, a new one is always
        // requested.
        if (m_ticket != null && System.currentTimeMillis() - m_ticketTime < TICKET_RENEWAL_MILLIS)
            return;
        try
        {
            // The session must also be an IDfSession. The ticket is asked for the same user, with
            // a 20-minute lifetime.
            m_ticket = ((IDfSession) session).getLoginTicketEx(m_loginInfo.getUser(), "docbase",
                                                              TICKET_TIMEOUT_MINUTES, false, null);
            // The age is counted from when the ticket was received.
            m_ticketTime = System.currentTimeMillis();
        }
        catch (DfException e)
        {
            // On failure the old ticket and its time stay as they were, so the next call tries
            // again.
            DfLogger.warn(this, "Could not renew the login ticket for {0} on {1}",
                          new Object[] { m_loginInfo.getUser(), m_docbaseSpec }, e);
        }
    }

    /**
     * Drops a ticket that is too old to be renewed in time; called by the watchdog.
     */
    synchronized void expireIfStale(long now)
    {
        // 2 * 600,000 = 1,200,000 ms, the full 20 minutes. Once a ticket reaches its server
        // lifetime, getTicket falls back to the password.
        if (m_ticket != null && now - m_ticketTime >= 2 * TICKET_RENEWAL_MILLIS)
        {
            DfLogger.debug(this, "Login ticket of {0} on {1} expired", new Object[] { m_loginInfo.getUser(), m_docbaseSpec },
                           null);
            m_ticket = null;
        }
    }

    ManagedLoginInfo getOwner()
    {
        return m_owner;
    }
}
