package com.seldevia.fc.client;

/**
 * The audit trail manager of one session.
 */
public class DfAuditTrailManager implements IDfAuditTrailManager
{
    private final IDfSession m_session;

    public DfAuditTrailManager(IDfSession session)
    {
        m_session = session;
    }
}
