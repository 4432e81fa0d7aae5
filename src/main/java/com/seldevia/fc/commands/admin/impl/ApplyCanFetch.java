package com.seldevia.fc.commands.admin.impl;

/**
 * The admin command that runs the CAN_FETCH server method.
 */
public class ApplyCanFetch extends AdminApplyCommand
{
	public ApplyCanFetch()
	{
		// Passed verbatim to session.apply; must match the server's method name.
		super("CAN_FETCH");
	}
}
