package com.seldevia.fc.commands.admin.impl;

/**
 * The admin command that runs the MOVE_INDEX server method.
 */
public class ApplyMoveIndex extends AdminApplyCommand
{
	/**
	 * The name passed up must match the server method this command runs.
	 */
	public ApplyMoveIndex()
	{
		super("MOVE_INDEX");
	}
}
