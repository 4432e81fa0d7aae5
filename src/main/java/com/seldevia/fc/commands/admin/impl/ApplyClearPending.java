package com.seldevia.fc.commands.admin.impl;

/**
 * The admin command that runs the CLEAR_PENDING server method.
 */
public class ApplyClearPending extends AdminApplyCommand
{
	public ApplyClearPending()
	{
		// Passed verbatim to session.apply; must match the server's method name.
		super("CLEAR_PENDING");
	}
}
