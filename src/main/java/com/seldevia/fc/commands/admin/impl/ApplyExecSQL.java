package com.seldevia.fc.commands.admin.impl;

/**
 * The admin command that runs the EXEC_SQL server method.
 */
public class ApplyExecSQL extends AdminApplyCommand
{
	public ApplyExecSQL()
	{
		// Passed verbatim to session.apply; must match the server's method name.
		super("EXEC_SQL");
	}
}
