package com.seldevia.generated;

/**
 * The aspect of the replicas of remote objects; ReplicaCriteria selects the objects it applies to.
 */
public class ReplicaObject
{
    /**
     * It has no fields or behaviour beyond this empty constructor.
     */
    public ReplicaObject()
    {
    }
}
