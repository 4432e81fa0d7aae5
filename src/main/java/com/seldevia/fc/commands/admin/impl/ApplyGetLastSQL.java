package com.seldevia.fc.commands.admin.impl;

/**
 * The admin command that runs the GET_LAST_SQL server method.
 */
public class ApplyGetLastSQL extends AdminApplyCommand
{
	public ApplyGetLastSQL()
	{
		// Passed verbatim to session.apply; must match the server's method name.
		super("GET_LAST_SQL");
	}
}
