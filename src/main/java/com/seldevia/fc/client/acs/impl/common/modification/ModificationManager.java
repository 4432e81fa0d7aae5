/*
 * Caches one ModificationRecord and serves its change stamp. The marker objects are read again
 * through ModificationManagerUpdate.read only when there is no record yet or the interval has
 * elapsed since the last read.
 */
package com.seldevia.fc.client.acs.impl.common.modification;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.acs.impl.common.util.ITimeInterval;
import com.seldevia.fc.common.DfException;

/**
 * Keeps the last record read of a configuration's marker objects and reads it again once the
 * interval has passed.
 */
class ModificationManager implements IModificationManager
{
	ModificationManager(ModificationRecord record, String selectDql, ITimeInterval timeInterval)
	{
		m_record = record;
		m_selectDql = selectDql;
		m_timeInterval = timeInterval;
	}

	ModificationManager(String selectDql, ITimeInterval timeInterval)
	{
		this(null, selectDql, timeInterval);
	}

	public synchronized int getCurrentChangeStamp(IDfSession session)
		throws DfException
	{
		// Example: a record read at 1000 ms with a 60000 ms interval is reused by calls before
		// 61000 ms, and the first call from then on reads again. Because the method is
		// synchronized, concurrent callers cannot start two reads at once.
		if (m_record == null || m_record.getReadAt() + m_timeInterval.getInterval() <= System.currentTimeMillis())
			m_record = ModificationManagerUpdate.read(session, m_selectDql);
		return m_record.getChangeStamp();
	}

	private ModificationRecord m_record;
	private final String m_selectDql;
	private final ITimeInterval m_timeInterval;
}
