package com.seldevia.fc.commands.admin.impl;

/**
 * The admin command that runs the LIST_RESOURCES server method.
 */
public class ApplyListResources extends AdminApplyCommand
{
	/**
	 * The name passed up must match the server method this command runs.
	 */
	public ApplyListResources()
	{
		super("LIST_RESOURCES");
	}
}
