package com.seldevia.fc.commands.admin.impl;

/**
 * The admin command that runs the RMSTYLE_FTINDEX server method.
 */
public class ApplyRemoveStyleFullTextIndex extends AdminApplyCommand
{
	/**
	 * The name passed up must match the server method this command runs.
	 */
	public ApplyRemoveStyleFullTextIndex()
	{
		super("RMSTYLE_FTINDEX");
	}
}
