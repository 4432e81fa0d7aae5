package com.seldevia.fc.commands.admin.impl;

/**
 * The admin command that runs the LIST_SESSIONS server method.
 */
public class ApplyListSessions extends AdminApplyCommand
{
	/**
	 * The name passed up must match the server method this command runs.
	 */
	public ApplyListSessions()
	{
		super("LIST_SESSIONS");
	}
}
