package com.seldevia.fc.commands.admin.impl;

/**
 * The admin command that runs the REAPPLY_PERMISSION server method.
 */
public class ApplyReapplyPermission extends AdminApplyCommand
{
	/**
	 * The name passed up must match the server method this command runs.
	 */
	public ApplyReapplyPermission()
	{
		super("REAPPLY_PERMISSION");
	}
}
