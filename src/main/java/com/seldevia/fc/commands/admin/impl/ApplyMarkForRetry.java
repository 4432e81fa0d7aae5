package com.seldevia.fc.commands.admin.impl;

/**
 * The admin command that runs the MARK_FOR_RETRY server method.
 */
public class ApplyMarkForRetry extends AdminApplyCommand
{
	/**
	 * The name passed up must match the server method this command runs.
	 */
	public ApplyMarkForRetry()
	{
		super("MARK_FOR_RETRY");
	}
}
