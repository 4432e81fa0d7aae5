package com.seldevia.fc.client;

/**
 * The event manager of one session.
 */
public class DfEventManager implements IDfEventManager
{
    private final IDfSession m_session;

    public DfEventManager(IDfSession session)
    {
        m_session = session;
    }
}
