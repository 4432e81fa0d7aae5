package com.seldevia.fc.client.acs.impl.inbound.write.content;

import com.seldevia.fc.client.acs.impl.common.util.Filter;

/**
 * Keeps the write content infos for one server, by config name; a null name keeps all.
 */
public class AcsWriteContentInfoFilter implements Filter<AcsWriteContentInfo>
{
	public AcsWriteContentInfoFilter(String serverConfigName)
	{
		m_serverConfigName = serverConfigName;
	}

	public boolean accept(AcsWriteContentInfo contentInfo)
	{
		// An exact, case-sensitive match on the config name. A server with a null name never
		// matches a non-null filter name.
		return m_serverConfigName == null || m_serverConfigName.equals(contentInfo.getServerBaseInfo().getServerName());
	}

	private final String m_serverConfigName;
}
