package com.seldevia.fc.commands.admin.impl;

/**
 * The admin command that runs the DO_METHOD server method.
 */
public class ApplyDoMethod extends AdminApplyCommand
{
	public ApplyDoMethod()
	{
		// Passed verbatim to session.apply; must match the server's method name.
		super("DO_METHOD");
	}
}
