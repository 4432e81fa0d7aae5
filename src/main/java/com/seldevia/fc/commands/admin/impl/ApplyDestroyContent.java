package com.seldevia.fc.commands.admin.impl;

/**
 * The admin command that runs the DESTROY_CONTENT server method.
 */
public class ApplyDestroyContent extends AdminApplyCommand
{
	public ApplyDestroyContent()
	{
		// Passed verbatim to session.apply; must match the server's method name.
		super("DESTROY_CONTENT");
	}
}
