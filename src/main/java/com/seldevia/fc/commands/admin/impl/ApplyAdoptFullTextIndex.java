package com.seldevia.fc.commands.admin.impl;

/**
 * The admin command that runs the ADOPT_FTINDEX server method.
 */
public class ApplyAdoptFullTextIndex extends AdminApplyCommand
{
	public ApplyAdoptFullTextIndex()
	{
		// Passed verbatim to session.apply; must match the server's method name.
		super("ADOPT_FTINDEX");
	}
}
