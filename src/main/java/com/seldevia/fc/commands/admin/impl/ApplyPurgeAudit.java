package com.seldevia.fc.commands.admin.impl;

/**
 * The admin command that runs the PURGE_AUDIT server method.
 */
public class ApplyPurgeAudit extends AdminApplyCommand
{
	/**
	 * The name passed up must match the server method this command runs.
	 */
	public ApplyPurgeAudit()
	{
		super("PURGE_AUDIT");
	}
}
