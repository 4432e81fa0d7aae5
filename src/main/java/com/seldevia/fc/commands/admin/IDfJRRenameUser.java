package com.seldevia.fc.commands.admin;

/**
 * The job request that renames a user; each setter fills one argument of the request.
 */
public interface IDfJRRenameUser extends IDfAdminCommand
{
	void setOldUserName(String oldUserName);

	void setNewUserName(String newUserName);

	/**
	 * Boolean setters send "true" or "false" as the argument's value.
	 */
	void setReportOnly(boolean reportOnly);

	void setUnlockObjects(boolean unlockObjects);

	void setImmediate(boolean immediate);
}
