package com.seldevia.fc.commands.admin.impl;

/**
 * The admin command that runs the REPLICATE server method.
 */
public class ApplyReplicate extends AdminApplyCommand
{
	/**
	 * The name passed up must match the server method this command runs.
	 */
	public ApplyReplicate()
	{
		super("REPLICATE");
	}
}
