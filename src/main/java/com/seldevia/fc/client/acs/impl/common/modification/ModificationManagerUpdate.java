/*
 * Runs a select DQL as a read query and records each returned row as "object id:i_vstamp", stamped
 * with the time of the read. ModificationRecord hashes that list into the change stamp. A changed
 * vstamp, or an added or removed row, therefore gives a different list and, barring a hash
 * collision, a different stamp.
 */
package com.seldevia.fc.client.acs.impl.common.modification;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.client.acs.impl.common.util.ITimeInterval;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the marker objects (object_name in folder) of one configuration from a repository.
 */
class ModificationManagerUpdate
{
	ModificationManagerUpdate(String objectName, String folderName, String selectDql, ITimeInterval timeInterval)
	{
		m_objectName = objectName;
		m_folderName = folderName;
		m_selectDql = selectDql;
		m_timeInterval = timeInterval;
	}

	ModificationRecord update(IDfSession session)
		throws DfException
	{
		// Uses the DQL given at construction; the name, folder and interval fields only feed
		// toString.
		return read(session, m_selectDql);
	}

	static ModificationRecord read(IDfSession session, String selectDql)
		throws DfException
	{
		List<String> entries = new ArrayList<String>();
		IDfCollection collection = new DfQuery(selectDql).execute(session, IDfQuery.DF_READ_QUERY);
		try
		{
			// Rows are kept in query order, and the list hash depends on order. The same rows
			// returned in a different order therefore give a different stamp.
			while (collection.next())
				entries.add(collection.getString(DfDocbaseConstants.R_OBJECT_ID) + ":" + collection.getInt(DfDocbaseConstants.I_VSTAMP));
		}
		finally
		{
			// Closing in finally frees the collection even when reading a row fails.
			collection.close();
		}
		// The read time is taken after the rows are read, so the refresh interval counts from the
		// end of the query.
		return new ModificationRecord(entries, System.currentTimeMillis());
	}

	public String toString()
	{
		return m_objectName + " in " + m_folderName + " every " + m_timeInterval.getInterval() + " ms";
	}

	private final String m_objectName;
	private final String m_folderName;
	private final String m_selectDql;
	private final ITimeInterval m_timeInterval;
}
