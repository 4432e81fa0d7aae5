package com.seldevia.fc.client;

/**
 * What opened a session scope: a transaction or a batch.
 */
public enum ScopeBoundary
{
    /**
     * Reordering these constants changes their ordinal() values.
     */
    TRANSACTION,
    BATCH
}
