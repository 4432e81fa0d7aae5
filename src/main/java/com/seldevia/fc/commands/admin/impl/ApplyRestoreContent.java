package com.seldevia.fc.commands.admin.impl;

/**
 * The admin command that runs the RESTORE_CONTENT server method.
 */
public class ApplyRestoreContent extends AdminApplyCommand
{
	/**
	 * The name passed up must match the server method this command runs.
	 */
	public ApplyRestoreContent()
	{
		super("RESTORE_CONTENT");
	}
}
