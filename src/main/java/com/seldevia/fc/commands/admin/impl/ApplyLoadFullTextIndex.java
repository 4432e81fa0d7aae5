package com.seldevia.fc.commands.admin.impl;

/**
 * The admin command that runs the LOAD_FTINDEX server method.
 */
public class ApplyLoadFullTextIndex extends AdminApplyCommand
{
	/**
	 * The name passed up must match the server method this command runs.
	 */
	public ApplyLoadFullTextIndex()
	{
		super("LOAD_FTINDEX");
	}
}
