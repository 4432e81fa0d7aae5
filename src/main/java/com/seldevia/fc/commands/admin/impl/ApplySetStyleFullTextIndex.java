package com.seldevia.fc.commands.admin.impl;

/**
 * The admin command that runs the SETSTYLE_FTINDEX server method.
 */
public class ApplySetStyleFullTextIndex extends AdminApplyCommand
{
	/**
	 * The name passed up must match the server method this command runs.
	 */
	public ApplySetStyleFullTextIndex()
	{
		super("SETSTYLE_FTINDEX");
	}
}
