package com.seldevia.fc.client.acs.impl.common.request.impl;

import com.seldevia.fc.client.acs.impl.common.config.cache.BocsInfo;
import com.seldevia.fc.client.acs.impl.common.config.cache.BocsInfos;
import com.seldevia.fc.client.acs.impl.common.config.cache.IAcsServerBaseInfo;
import com.seldevia.fc.client.acs.impl.common.config.cache.common.GlobalRegistryAcsCache;
import java.util.ArrayList;
import java.util.List;

/**
 * The BOCS servers of the global registry that serve a repository and can read, as second
 * servers for its requests.
 */
public class BocsFactory
{
	/**
	 * The global registry cache is read once here; later changes to the BOCS configs do not reach
	 * this instance.
	 */
	public BocsFactory(String docbaseName)
	{
		List<IAcsServerBaseInfo> servers = new ArrayList<IAcsServerBaseInfo>();
		for (BocsInfo info : BocsInfos.servingDocbase(GlobalRegistryAcsCache.getAllBocsConfigs().getBocsInfos(), docbaseName))
		{
			// Servers that cannot read are left out, so the list may be empty.
			if (info.isReadEnabled())
				servers.add(info);
		}
		m_secondServers = new SecondServers(servers);
	}

	public SecondServers getSecondServers()
	{
		return m_secondServers;
	}

	private final SecondServers m_secondServers;
}
