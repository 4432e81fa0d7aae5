package com.seldevia.fc.commands.admin.impl;

/**
 * The admin command that runs the RESET_FTINDEX server method.
 */
public class ApplyResetFullTextIndex extends AdminApplyCommand
{
	/**
	 * The name passed up must match the server method this command runs.
	 */
	public ApplyResetFullTextIndex()
	{
		super("RESET_FTINDEX");
	}
}
