package com.seldevia.fc.commands.admin.impl;

/**
 * The admin command that runs the DUMP_FTINDEX server method.
 */
public class ApplyDumpFullTextIndex extends AdminApplyCommand
{
	public ApplyDumpFullTextIndex()
	{
		// Passed verbatim to session.apply; must match the server's method name.
		super("DUMP_FTINDEX");
	}
}
