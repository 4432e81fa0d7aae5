package com.seldevia.fc.commands.admin.impl;

/**
 * The admin command that runs the LOG_OFF server method.
 */
public class ApplyLogOff extends AdminApplyCommand
{
	/**
	 * The name passed up must match the server method this command runs.
	 */
	public ApplyLogOff()
	{
		super("LOG_OFF");
	}
}
