package com.seldevia.fc.commands.admin;

/**
 * The job request that moves a user to another home docbase; each setter fills one argument of
 * the request.
 */
public interface IDfJRChangeHomeDocbase extends IDfAdminCommand
{
	void setUserName(String userName);

	void setHomeDocbase(String homeDocbase);

	/**
	 * Sent as the string "true" or "false" under the argument Immediate.
	 */
	void setImmediate(boolean immediate);
}
