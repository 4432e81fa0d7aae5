package com.seldevia.fc.commands.admin.impl;

/**
 * The admin command that runs the PURGE_CONTENT server method.
 */
public class ApplyPurgeContent extends AdminApplyCommand
{
	/**
	 * The name passed up must match the server method this command runs.
	 */
	public ApplyPurgeContent()
	{
		super("PURGE_CONTENT");
	}
}
