package com.seldevia.fc.commands.admin.impl;

/**
 * The admin command that runs the DROP_INDEX server method.
 */
public class ApplyDropIndex extends AdminApplyCommand
{
	public ApplyDropIndex()
	{
		// Passed verbatim to session.apply; must match the server's method name.
		super("DROP_INDEX");
	}
}
