package com.seldevia.fc.commands.admin.impl;

/**
 * The admin command that runs the MODIFY_TRACE server method.
 */
public class ApplyModifyTrace extends AdminApplyCommand
{
	/**
	 * The name passed up must match the server method this command runs.
	 */
	public ApplyModifyTrace()
	{
		super("MODIFY_TRACE");
	}
}
