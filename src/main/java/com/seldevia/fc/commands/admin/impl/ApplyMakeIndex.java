package com.seldevia.fc.commands.admin.impl;

/**
 * The admin command that runs the MAKE_INDEX server method.
 */
public class ApplyMakeIndex extends AdminApplyCommand
{
	/**
	 * The name passed up must match the server method this command runs.
	 */
	public ApplyMakeIndex()
	{
		super("MAKE_INDEX");
	}
}
