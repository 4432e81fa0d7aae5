package com.seldevia.fc.commands.admin.impl;

/**
 * The admin command that runs the LIST_TARGETS server method.
 */
public class ApplyListTargets extends AdminApplyCommand
{
	/**
	 * The name passed up must match the server method this command runs.
	 */
	public ApplyListTargets()
	{
		super("LIST_TARGETS");
	}
}
