package com.seldevia.fc.commands.admin.impl;

/**
 * The admin command that runs the MIGRATE_TO_LITE server method.
 */
public class ApplyMigrateToLite extends AdminApplyCommand
{
	/**
	 * The name passed up must match the server method this command runs.
	 */
	public ApplyMigrateToLite()
	{
		super("MIGRATE_TO_LITE");
	}
}
