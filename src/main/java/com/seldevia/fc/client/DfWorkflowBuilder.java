package com.seldevia.fc.client;

import com.seldevia.fc.common.IDfId;

/**
 * Builds workflows of one process definition in one session.
 */
public class DfWorkflowBuilder implements IDfWorkflowBuilder
{
    private final IDfSession m_session;
    private final IDfId m_processId;

    /**
     * Both arguments are stored as given. Neither is checked for null.
     */
    public DfWorkflowBuilder(IDfSession session, IDfId processId)
    {
        m_session = session;
        m_processId = processId;
    }
}
