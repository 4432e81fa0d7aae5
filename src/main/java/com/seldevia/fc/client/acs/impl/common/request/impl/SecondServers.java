package com.seldevia.fc.client.acs.impl.common.request.impl;

import com.seldevia.fc.client.acs.impl.common.config.cache.IAcsServerBaseInfo;
import java.util.List;

/**
 * The servers (BOCS) a request is repeated against, besides the first (ACS) server.
 */
public class SecondServers
{
	public SecondServers(List<IAcsServerBaseInfo> servers)
	{
		// The list is kept as passed, not copied, so changes the caller makes to it show through
		// getServers.
		m_servers = servers;
		m_bocsList = new AcsRequestManagerBocsList(servers);
	}

	public List<IAcsServerBaseInfo> getServers()
	{
		return m_servers;
	}

	public AcsRequestManagerBocsList getAcsRequestManagerBocsList()
	{
		return m_bocsList;
	}

	private final List<IAcsServerBaseInfo> m_servers;
	private final AcsRequestManagerBocsList m_bocsList;
}
