package com.seldevia.fc.client.acs.impl.common.request.impl;

import com.seldevia.fc.client.acs.impl.common.config.cache.IAcsServerBaseInfo;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The BOCS servers requests may also go to, as the request manager prunes them. It works on the
 * list it is given, so the pruning shows wherever that list is used.
 */
public class AcsRequestManagerBocsList
{
	public AcsRequestManagerBocsList()
	{
		this(new ArrayList<IAcsServerBaseInfo>());
	}

	public AcsRequestManagerBocsList(List<IAcsServerBaseInfo> servers)
	{
		// Kept, not copied. The pruning methods remove through its iterator, so an unmodifiable
		// list throws UnsupportedOperationException.
		m_servers = servers;
	}

	/**
	 * The lowest major version among the servers, or null when there is none.
	 */
	public Integer getMinMajorVersion()
	{
		Integer min = null;
		for (IAcsServerBaseInfo server : m_servers)
		{
			// Nulls are skipped, so an empty list, or one of nulls only, gives null.
			if (server != null && (min == null || server.getMajorVersion() < min.intValue()))
				min = Integer.valueOf(server.getMajorVersion());
		}
		return min;
	}

	/**
	 * Drops servers of version 2.0 and older, which cannot encrypt.
	 */
	public void removeUpToV2_0()
	{
		for (Iterator<IAcsServerBaseInfo> i = m_servers.iterator(); i.hasNext();)
		{
			IAcsServerBaseInfo server = i.next();
			// For example, 1.x and 2.0 are removed, while 2.1 and 3.0 stay. Null entries are left
			// for removeNullsFromList.
			if (server != null && (server.getMajorVersion() < 2 || (server.getMajorVersion() == 2 && server.getMinorVersion() == 0)))
				i.remove();
		}
	}

	public void removeNullsFromList()
	{
		for (Iterator<IAcsServerBaseInfo> i = m_servers.iterator(); i.hasNext();)
		{
			if (i.next() == null)
				i.remove();
		}
	}

	public List<IAcsServerBaseInfo> getServers()
	{
		return m_servers;
	}

	private final List<IAcsServerBaseInfo> m_servers;
}
