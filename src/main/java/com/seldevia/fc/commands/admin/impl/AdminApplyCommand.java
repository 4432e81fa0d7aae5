package com.seldevia.fc.commands.admin.impl;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfType;
import com.seldevia.fc.commands.admin.DfAdminCommand;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;

/**
 * Base of the apply admin commands. Each subclass names the server method it runs; execute sends
 * that method, with every property set on the command as a typed argument, to the object given
 * with setObjectId (or to no object).
 */
public abstract class AdminApplyCommand extends DfAdminCommand
{
	protected AdminApplyCommand(String methodName)
	{
		m_methodName = methodName;
	}

	public IDfCollection execute(IDfSession session) throws DfException
	{
		IDfList names = new DfList();
		IDfList dataTypes = new DfList();
		IDfList values = new DfList();
		IDfList properties = m_properties.getProperties();
		for (int i = 0; i < properties.getCount(); i++)
		{
			String name = properties.getString(i);
			// The object id travels as the target of the call, not as an argument.
			if (name.equals(s_objectIdParam))
				continue;
			// Names, types and values get one entry each per argument, so the three lists line up
			// by index.
			names.appendString(name);
			switch (m_properties.getPropertyType(name))
			{
			case IDfType.DF_BOOLEAN:
				dataTypes.appendString("B");
				values.appendString(String.valueOf(m_properties.getBoolean(name)));
				break;
			case IDfType.DF_INTEGER:
				dataTypes.appendString("I");
				values.appendString(String.valueOf(m_properties.getInt(name)));
				break;
			case IDfType.DF_DOUBLE:
				dataTypes.appendString("D");
				values.appendString(String.valueOf(m_properties.getDouble(name)));
				break;
			case IDfType.DF_TIME:
				dataTypes.appendString("T");
				// Sent as the time's toString form.
				values.appendString(m_properties.getTime(name).toString());
				break;
			// Any other type, including strings and ids, is sent as S with its string form.
			default:
				dataTypes.appendString("S");
				values.appendString(m_properties.getString(name));
				break;
			}
		}
		// Without the property the method runs on no object, with a null target.
		IDfId objectId = m_properties.containsProperty(s_objectIdParam) ? getId(s_objectIdParam) : null;
		// The server's result collection is returned unchanged to the caller.
		return session.apply(objectId == null ? null : objectId.getId(), m_methodName, names, dataTypes, values);
	}

	/**
	 * The server method this command runs.
	 */
	protected final String m_methodName;
}
