package com.seldevia.fc.commands.admin.impl;

/**
 * The admin command that runs the CHECK_FTINDEX server method.
 */
public class ApplyCheckFullTextIndex extends AdminApplyCommand
{
	public ApplyCheckFullTextIndex()
	{
		// Passed verbatim to session.apply; must match the server's method name.
		super("CHECK_FTINDEX");
	}
}
