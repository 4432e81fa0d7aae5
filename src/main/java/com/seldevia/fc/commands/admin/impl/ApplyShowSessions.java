package com.seldevia.fc.commands.admin.impl;

/**
 * The admin command that runs the SHOW_SESSIONS server method.
 */
public class ApplyShowSessions extends AdminApplyCommand
{
	/**
	 * The name passed up must match the server method this command runs.
	 */
	public ApplyShowSessions()
	{
		super("SHOW_SESSIONS");
	}
}
