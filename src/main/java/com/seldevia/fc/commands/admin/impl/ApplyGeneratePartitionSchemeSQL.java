package com.seldevia.fc.commands.admin.impl;

/**
 * The admin command that runs the GENERATE_PARTITION_SCHEME_SQL server method.
 */
public class ApplyGeneratePartitionSchemeSQL extends AdminApplyCommand
{
	public ApplyGeneratePartitionSchemeSQL()
	{
		// Passed verbatim to session.apply; must match the server's method name.
		super("GENERATE_PARTITION_SCHEME_SQL");
	}
}
