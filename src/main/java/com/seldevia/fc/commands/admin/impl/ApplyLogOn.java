package com.seldevia.fc.commands.admin.impl;

/**
 * The admin command that runs the LOG_ON server method.
 */
public class ApplyLogOn extends AdminApplyCommand
{
	/**
	 * The name passed up must match the server method this command runs.
	 */
	public ApplyLogOn()
	{
		super("LOG_ON");
	}
}
