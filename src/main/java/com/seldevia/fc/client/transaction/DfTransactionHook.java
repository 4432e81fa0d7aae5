package com.seldevia.fc.client.transaction;

import com.seldevia.fc.impl.RuntimeContext;

import javax.transaction.xa.XAResource;

/**
 * Ties a session's transaction resource to the client's transaction manager: cast enlists the
 * resource when the session begins a transaction.
 */
public final class DfTransactionHook
{
    private final XAResource m_resource;

    private DfTransactionHook(XAResource resource)
    {
        m_resource = resource;
    }

    public static DfTransactionHook newInstance(XAResource resource)
    {
        return new DfTransactionHook(resource);
    }

    public void cast()
    {
        // The manager is looked up on each cast, so the one current at that time is used.
        RuntimeContext.getInstance().getTransactionManager().enlistResource(m_resource);
    }
}
