package com.seldevia.fc.client.transaction;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import javax.transaction.xa.XAResource;

/**
 * Keeps, for each thread, the transaction resources of the sessions that began a transaction on it.
 */
public class DfTransactionManager implements IDfTransactionManager
{
    private final ThreadLocal<Set<XAResource>> m_enlistedResources = new ThreadLocal<Set<XAResource>>()
    {
        protected Set<XAResource> initialValue()
        {
            // Weak keys let a resource drop out once nothing else refers to it; as a set,
            // enlisting twice keeps one entry.
            return Collections.newSetFromMap(new WeakHashMap<XAResource, Boolean>());
        }
    };

    public DfTransactionManager()
    {
    }

    public void enlistResource(XAResource resource)
    {
        // Changes only the calling thread's set; other threads do not see the resource.
        m_enlistedResources.get().add(resource);
    }
}
