package com.seldevia.fc.client.search.impl.ecis;

/**
 * Told by the external search server when a search it runs is over.
 */
public interface ECISEventReceiver
{
    /**
     * Carries no data about the outcome, only that the search ended.
     */
    void notifyCompletion();
}
