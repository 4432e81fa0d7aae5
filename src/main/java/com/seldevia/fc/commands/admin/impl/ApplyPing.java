package com.seldevia.fc.commands.admin.impl;

/**
 * The admin command that runs the PING server method.
 */
public class ApplyPing extends AdminApplyCommand
{
	/**
	 * The name passed up must match the server method this command runs.
	 */
	public ApplyPing()
	{
		super("PING");
	}
}
