package com.seldevia.fc.commands.admin;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;

/**
 * The user import: execute creates a dm_user whose attributes are the properties set on the
 * command (user_name, user_os_name, user_address ...), and saves it.
 */
class DfImportUser extends DfAdminCommand
{
	/**
	 * Saves the new user. An import yields no rows, so the result is null.
	 */
	public IDfCollection execute(IDfSession session) throws DfException
	{
		IDfPersistentObject user = session.newObject("dm_user");
		IDfList names = m_properties.getProperties();
		for (int i = 0; i < names.getCount(); i++)
		{
			String name = names.getString(i);
			// Property names are used unchanged as dm_user attribute names, with each value set as
			// given.
			user.setValue(name, m_properties.getValue(name));
		}
		// The user exists in the repository only once this save succeeds.
		user.save();
		return null;
	}
}
