package com.seldevia.fc.client.impl.session;

/**
 * Keeps the surrogate login ticket of a managed login and refreshes it before it expires.
 */
public interface ITicketCustodian
{
    public abstract String getTicket();

    public abstract boolean isSingleUseTicket();

    /**
     * Does nothing when the ticket is not close to expiring.
     */
    public abstract void refreshTicketIfNecessary(ISession session);
}
