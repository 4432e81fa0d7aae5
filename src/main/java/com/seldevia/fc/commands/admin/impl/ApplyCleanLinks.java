package com.seldevia.fc.commands.admin.impl;

/**
 * The admin command that runs the CLEAN_LINKS server method.
 */
public class ApplyCleanLinks extends AdminApplyCommand
{
	public ApplyCleanLinks()
	{
		// Passed verbatim to session.apply; must match the server's method name.
		super("CLEAN_LINKS");
	}
}
