package com.seldevia.fc.client.acs.impl.common.modification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The ids and version stamps of the marker objects as read at one time.
 */
class ModificationRecord
{
	ModificationRecord(List<String> entries, long readAt)
	{
		// Copied so that later changes to the caller's list cannot change the stamp.
		m_entries = Collections.unmodifiableList(new ArrayList<String>(entries));
		m_readAt = readAt;
	}

	/**
	 * Equal records give equal stamps.
	 */
	int getChangeStamp()
	{
		// Differing records give differing stamps almost always, not always. An empty record gives
		// 1.
		return m_entries.hashCode();
	}

	long getReadAt()
	{
		return m_readAt;
	}

	private final List<String> m_entries;
	private final long m_readAt;
}
