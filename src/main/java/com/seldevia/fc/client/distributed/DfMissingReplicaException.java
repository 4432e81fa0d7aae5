/*
 * Reports that the replica recorded for a master object no longer exists. The only way to build
 * one is the factory, which puts the replica id and then the master id into the message arguments
 * and keeps the cause.
 */
package com.seldevia.fc.client.distributed;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

/**
 * The replica recorded for a master object no longer exists.
 */
public class DfMissingReplicaException extends DfException
{
    private DfMissingReplicaException(String errorString, Object messageArgs[], Throwable cause)
    {
        super(errorString, messageArgs, cause);
    }

    /**
     * Both ids must be non-null, since getId is called on each before the exception is built.
     */
    public static DfMissingReplicaException newMissingReplicaException(IDfId replicaId, IDfId masterId, Throwable cause)
    {
        return new DfMissingReplicaException("DM_REPLICA_E_MISSING_REPLICA", new Object[] {
            replicaId.getId(), masterId.getId()
        }, cause);
    }
}
