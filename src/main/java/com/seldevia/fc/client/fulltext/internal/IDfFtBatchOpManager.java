package com.seldevia.fc.client.fulltext.internal;

import com.seldevia.fc.common.DfException;

import java.util.Map;

/**
 * Runs batch operations once for a batch of exported objects, and keeps their results.
 */
public interface IDfFtBatchOpManager
{
    /**
     * An operation run for a whole batch, giving its results by key.
     */
    public interface IDfFtBatchOp
    {
        /**
         * @return what tells this operation apart from other operations.
         */
        public String getName();

        /**
         * Runs the operation over the whole batch. The manager keeps the returned map, so the
         * operation runs once per batch.
         */
        public Map execute() throws DfException;
    }

    /**
     * @return the results of the operation for the batch, running it the first time it is asked.
     */
    public Map getBatchOpMap(IDfFtBatchOp batchOp) throws DfException;
}
