package com.seldevia.fc.client.distributed.replica;

/**
 * When a call on a replica is sent on to the master object instead of running on the replica.
 */
public enum ReplicaRedirectPolicy
{
    ALWAYS,
    ALWAYS_WITH_REFRESH,
    NEVER,
    ON_GLOBAL_CHANGE,
    ON_GLOBAL_CHANGE_AND_RUNTIME_TEST,
    RUNTIME_TEST,
    SPECIAL
}
