package com.seldevia.fc.client.transaction;

import javax.transaction.xa.XAResource;

/**
 * The client's view of the transactions sessions take part in: sessions enlist their transaction
 * resource with it when they start a transaction.
 */
public interface IDfTransactionManager
{
    /**
     * Called by DfTransactionHook.cast each time a session begins a transaction.
     */
    public void enlistResource(XAResource resource);
}
