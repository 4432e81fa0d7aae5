package com.seldevia.fc.client.distributed.replica.impl;

import com.seldevia.fc.client.impl.bof.compoundclass.IAspectCriteria;

/**
 * Selects the objects that get the ReplicaObject aspect: the replicas of remote objects.
 */
public class ReplicaCriteria implements IAspectCriteria
{
    public ReplicaCriteria()
    {
    }
}
