package com.seldevia.fc.commands.admin.impl;

/**
 * The admin command that runs the ESTIMATE_SEARCH server method.
 */
public class ApplyEstimateSearch extends AdminApplyCommand
{
	public ApplyEstimateSearch()
	{
		// Passed verbatim to session.apply; must match the server's method name.
		super("ESTIMATE_SEARCH");
	}
}
