/*
 * Builds a MIGRATE_CONTENT admin command. The constructor fixes the method name, and each setter
 * records one named argument through the typed setter it inherits from AdminApplyCommand (setId,
 * setString, setInt or setBoolean), so the type of each argument follows from the setter used.
 */
package com.seldevia.fc.commands.admin.impl;

import com.seldevia.fc.commands.admin.IDfApplyMigrateContent;
import com.seldevia.fc.common.IDfId;

/**
 * The admin command that runs the MIGRATE_CONTENT server method; each setter fills one of its
 * arguments.
 */
public class ApplyMigrateContent extends AdminApplyCommand implements IDfApplyMigrateContent
{
	public ApplyMigrateContent()
	{
		super("MIGRATE_CONTENT");
	}

	public void setContentId(IDfId id)
	{
		setId("CONTENT_ID", id);
	}

	/**
	 * The parameter is named finalTarget, but its value is stored under TARGET_STORE.
	 */
	public void setTargetStore(String finalTarget)
	{
		setString("TARGET_STORE", finalTarget);
	}

	public void setSourceStore(String sourceStore)
	{
		setString("SOURCE_STORE", sourceStore);
	}

	public void setQuery(String query)
	{
		setString("QUERY", query);
	}

	/**
	 * The count is stored as the int argument MAX_MIGRATE_COUNT.
	 */
	public void setMaximumMigrateCount(int maximumProcessed)
	{
		setInt("MAX_MIGRATE_COUNT", maximumProcessed);
	}

	public void setBatchSize(int batchSize)
	{
		setInt("BATCH_SIZE", batchSize);
	}

	public void setRemoveOriginal(boolean removeOriginal)
	{
		setBoolean("REMOVE_ORIGINAL", removeOriginal);
	}

	public void setLogFile(String logFileName)
	{
		setString("LOG_FILE", logFileName);
	}

	public void setParallelDegree(int parallelDegree)
	{
		setInt("PARALLEL_DEGREE", parallelDegree);
	}
}
