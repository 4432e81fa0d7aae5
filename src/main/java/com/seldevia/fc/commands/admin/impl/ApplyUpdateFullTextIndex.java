package com.seldevia.fc.commands.admin.impl;

/**
 * The admin command that runs the UPDATE_FTINDEX server method.
 */
public class ApplyUpdateFullTextIndex extends AdminApplyCommand
{
	/**
	 * The name passed up must match the server method this command runs.
	 */
	public ApplyUpdateFullTextIndex()
	{
		super("UPDATE_FTINDEX");
	}
}
