package com.seldevia.fc.client.distributed.replica.impl;

import com.seldevia.fc.client.impl.bof.compoundclass.IAspectClassGenerator;

/**
 * Generates the ReplicaObject aspect class from the replica information of the object classes.
 */
public class ReplicaAspectGenerator implements IAspectClassGenerator
{
    public ReplicaAspectGenerator()
    {
    }
}
