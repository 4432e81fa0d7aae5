package com.seldevia.fc.commands.admin.impl;

/**
 * The admin command that runs the GET_FTINDEX_SIZE server method.
 */
public class ApplyGetFullTextIndexSize extends AdminApplyCommand
{
	public ApplyGetFullTextIndexSize()
	{
		// Passed verbatim to session.apply; must match the server's method name.
		super("GET_FTINDEX_SIZE");
	}
}
