package com.seldevia.fc.commands.admin.impl;

/**
 * The admin command that runs the MARK_ALL server method.
 */
public class ApplyMarkAll extends AdminApplyCommand
{
	/**
	 * The name passed up must match the server method this command runs.
	 */
	public ApplyMarkAll()
	{
		super("MARK_ALL");
	}
}
