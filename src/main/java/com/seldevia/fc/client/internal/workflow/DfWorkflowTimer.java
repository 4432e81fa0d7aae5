/*
 * Persistent object class for workflow timers, adding no behaviour of its own.
 */
package com.seldevia.fc.client.internal.workflow;

import com.seldevia.fc.client.DfPersistentObject;

/**
 * A workflow timer (dmi_wf_timer).
 */
public class DfWorkflowTimer extends DfPersistentObject
{
    public DfWorkflowTimer()
    {
    }
}
