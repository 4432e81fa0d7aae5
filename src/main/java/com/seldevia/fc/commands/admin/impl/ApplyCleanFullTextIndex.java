package com.seldevia.fc.commands.admin.impl;

/**
 * The admin command that runs the CLEAN_FTINDEX server method.
 */
public class ApplyCleanFullTextIndex extends AdminApplyCommand
{
	public ApplyCleanFullTextIndex()
	{
		// Passed verbatim to session.apply; must match the server's method name.
		super("CLEAN_FTINDEX");
	}
}
