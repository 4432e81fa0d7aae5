/*
 * Declares batch control. A batch is opened either with defaults or with an explicit maximum size,
 * one-audit and one-event options, flush-on-query and extra properties. It can then be flushed,
 * committed, aborted or closed. The query methods report whether a batch is active and which
 * settings it uses. MAX_BATCH_SIZE is 1000.
 */
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

import java.util.Properties;

public interface IDfBatchManager {
	public static final int MAX_BATCH_SIZE = 1000;
	public static final String BATCH_SIZE = "BATCH_SIZE";
	public static final String ONE_AUDIT = "ONE_AUDIT";
	public static final String ONE_EVENT = "ONE_EVENT";

	public void openBatch() throws DfException;

	public void openBatch(int maxBatchSize, boolean oneAuditPerBatch,
			boolean oneEventPerBatch, boolean flushBatchOnQuery, Properties properties)
			throws DfException;

	public void flushBatch() throws DfException;

	public void commitBatch() throws DfException;

	public void abortBatch() throws DfException;

	public void closeBatch() throws DfException;

	public boolean isOneAuditPerBatch();

	public boolean isOneEventPerBatch();

	public boolean isBatchActive();

	public boolean isFlushBatchOnQuery();

	public int getMaxBatchSize();
}
