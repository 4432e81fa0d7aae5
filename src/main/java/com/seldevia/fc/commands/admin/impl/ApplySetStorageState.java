package com.seldevia.fc.commands.admin.impl;

/**
 * The admin command that runs the SET_STORAGE_STATE server method.
 */
public class ApplySetStorageState extends AdminApplyCommand
{
	/**
	 * The name passed up must match the server method this command runs.
	 */
	public ApplySetStorageState()
	{
		super("SET_STORAGE_STATE");
	}
}
