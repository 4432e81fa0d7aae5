package com.seldevia.fc.commands.admin;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;

/**
 * The job requests (user rename, home docbase change, group rename). execute stores a
 * dm_job_request object naming the job, with every argument set on the command as a key and
 * value pair; the server's job picks the request up from there.
 */
class DfJobRequestCommand extends DfAdminCommand implements IDfJRRenameUser, IDfJRChangeHomeDocbase
{
	DfJobRequestCommand(int command)
	{
		// command indexes s_jobNames: 0 user rename, 1 home docbase change, 2 group rename; other
		// values throw ArrayIndexOutOfBoundsException.
		m_jobName = s_jobNames[command];
	}

	public void setOldUserName(String oldUserName)
	{
		setString("OldUserName", oldUserName);
	}

	public void setNewUserName(String newUserName)
	{
		setString("NewUserName", newUserName);
	}

	public void setReportOnly(boolean reportOnly)
	{
		// Booleans travel as "true" or "false", since every argument value is stored as a string.
		setString("ReportOnly", String.valueOf(reportOnly));
	}

	public void setUnlockObjects(boolean unlockObjects)
	{
		setString("UnlockObjects", String.valueOf(unlockObjects));
	}

	public void setImmediate(boolean immediate)
	{
		setString("Immediate", String.valueOf(immediate));
	}

	public void setUserName(String userName)
	{
		setString("UserName", userName);
	}

	public void setHomeDocbase(String homeDocbase)
	{
		setString("HomeDocbase", homeDocbase);
	}

	/**
	 * Saves the request object. A job request yields no rows, so the result is null.
	 */
	public IDfCollection execute(IDfSession session) throws DfException
	{
		IDfPersistentObject request = session.newObject("dm_job_request");
		// Both attributes carry the job name.
		request.setString("object_name", m_jobName);
		request.setString("job_name", m_jobName);
		IDfList names = m_properties.getProperties();
		for (int i = 0; i < names.getCount(); i++)
		{
			String name = names.getString(i);
			// Keys and values are appended together, so the i-th key pairs with the i-th value.
			request.appendString("arguments_keys", name);
			request.appendString("arguments_values", m_properties.getString(name));
		}
		request.save();
		return null;
	}

	/**
	 * Order must follow the command numbers given to the constructor.
	 */
	private static final String[] s_jobNames = { "UserRename", "UserChgHomeDocbase", "GroupRename" };

	private final String m_jobName;
}
