package com.seldevia.fc.commands.admin.impl;

/**
 * The admin command that runs the GET_PATH server method.
 */
public class ApplyGetPath extends AdminApplyCommand
{
	public ApplyGetPath()
	{
		// Passed verbatim to session.apply; must match the server's method name.
		super("GET_PATH");
	}
}
