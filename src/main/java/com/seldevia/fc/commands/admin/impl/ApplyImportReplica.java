package com.seldevia.fc.commands.admin.impl;

/**
 * The admin command that runs the IMPORT_REPLICA server method.
 */
public class ApplyImportReplica extends AdminApplyCommand
{
	/**
	 * The name passed up must match the server method this command runs.
	 */
	public ApplyImportReplica()
	{
		super("IMPORT_REPLICA");
	}
}
