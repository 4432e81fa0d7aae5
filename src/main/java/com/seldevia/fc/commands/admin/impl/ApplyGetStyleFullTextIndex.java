package com.seldevia.fc.commands.admin.impl;

/**
 * The admin command that runs the GETSTYLE_FTINDEX server method.
 */
public class ApplyGetStyleFullTextIndex extends AdminApplyCommand
{
	public ApplyGetStyleFullTextIndex()
	{
		// Passed verbatim to session.apply; must match the server's method name.
		super("GETSTYLE_FTINDEX");
	}
}
