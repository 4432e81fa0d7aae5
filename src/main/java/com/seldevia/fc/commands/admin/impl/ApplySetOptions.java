package com.seldevia.fc.commands.admin.impl;

/**
 * The admin command that runs the SET_OPTIONS server method.
 */
public class ApplySetOptions extends AdminApplyCommand
{
	/**
	 * The name passed up must match the server method this command runs.
	 */
	public ApplySetOptions()
	{
		super("SET_OPTIONS");
	}
}
