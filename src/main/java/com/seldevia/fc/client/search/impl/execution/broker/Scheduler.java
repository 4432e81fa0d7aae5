package com.seldevia.fc.client.search.impl.execution.broker;

/**
 * Hands actions to the brokers and is told when they are done.
 */
interface Scheduler
{
    /**
     * Called by the broker that ran the action, once it is done.
     */
    void actionDone(Action action);
}
