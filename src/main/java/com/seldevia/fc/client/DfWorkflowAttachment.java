package com.seldevia.fc.client;

/**
 * An attachment (dmi_wf_attachment) of a workflow.
 */
public class DfWorkflowAttachment extends DfPersistentObject
{
    /**
     * Adds nothing to DfPersistentObject beyond a public no-argument constructor.
     */
    public DfWorkflowAttachment()
    {
    }
}
