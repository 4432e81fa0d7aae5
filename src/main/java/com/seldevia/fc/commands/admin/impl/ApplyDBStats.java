package com.seldevia.fc.commands.admin.impl;

/**
 * The admin command that runs the DB_STATS server method.
 */
public class ApplyDBStats extends AdminApplyCommand
{
	public ApplyDBStats()
	{
		// Passed verbatim to session.apply; must match the server's method name.
		super("DB_STATS");
	}
}
