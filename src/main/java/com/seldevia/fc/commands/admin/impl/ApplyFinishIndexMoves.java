package com.seldevia.fc.commands.admin.impl;

/**
 * The admin command that runs the FINISH_INDEX_MOVES server method.
 */
public class ApplyFinishIndexMoves extends AdminApplyCommand
{
	public ApplyFinishIndexMoves()
	{
		// Passed verbatim to session.apply; must match the server's method name.
		super("FINISH_INDEX_MOVES");
	}
}
