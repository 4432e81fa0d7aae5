package com.seldevia.fc.commands.admin.impl;

/**
 * The admin command that runs the DROP_REPLICA server method.
 */
public class ApplyDeleteReplica extends AdminApplyCommand
{
	public ApplyDeleteReplica()
	{
		// Passed verbatim to session.apply; must match the server's method name.
		super("DROP_REPLICA");
	}
}
