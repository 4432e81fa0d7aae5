package com.seldevia.fc.commands.admin.impl;

/**
 * The admin command that runs the ROLLOVER_FTINDEX server method.
 */
public class ApplyRolloverFullTextIndex extends AdminApplyCommand
{
	/**
	 * The name passed up must match the server method this command runs.
	 */
	public ApplyRolloverFullTextIndex()
	{
		super("ROLLOVER_FTINDEX");
	}
}
