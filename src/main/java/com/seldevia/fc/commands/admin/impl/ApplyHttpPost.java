package com.seldevia.fc.commands.admin.impl;

/**
 * The admin command that runs the HTTP_POST server method.
 */
public class ApplyHttpPost extends AdminApplyCommand
{
	/**
	 * The name passed up must match the server method this command runs.
	 */
	public ApplyHttpPost()
	{
		super("HTTP_POST");
	}
}
