/*
 * Builds the list of ACS servers a repository offers. It queries every dm_acs_config object
 * through the session and turns each enabled config into one AcsServerBaseInfoBean per
 * acs_base_url value. getInstance is the only way to build one, and afterwards the list is read
 * through getAcsServers and hasAcsServers.
 */
package com.seldevia.fc.client.acs.impl.common.config.cache;

import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.acs.impl.common.request.impl.AcsServerBaseInfoBean;
import com.seldevia.fc.client.content.internal.AcsServerType;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.common.DfException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The ACS servers of one repository, from its dm_acs_config objects: one server entry per
 * protocol and base URL pair a config lists.
 */
public class DocbaseAcsInfo
{
	private DocbaseAcsInfo(List<IAcsServerBaseInfo> servers)
	{
		// The read-only wrapper keeps callers of getAcsServers from adding or removing servers.
		m_servers = Collections.unmodifiableList(servers);
	}

	public static DocbaseAcsInfo getInstance(ISession session)
		throws DfException
	{
		List<IAcsServerBaseInfo> servers = new ArrayList<IAcsServerBaseInfo>();
		IDfEnumeration configs = session.getObjectsByQuery("select * from dm_acs_config", "dm_acs_config");
		while (configs.hasMoreElements())
		{
			IDfPersistentObject config = (IDfPersistentObject)configs.nextElement();
			// A config whose type has no is_disabled attribute counts as enabled. A disabled
			// config adds no servers.
			if (config.hasAttr("is_disabled") && config.getBoolean("is_disabled"))
				continue;
			String name = config.getString("object_name");
			// Version attributes missing from the type read as 0.
			int major = config.hasAttr("acs_server_major_version") ? config.getInt("acs_server_major_version") : 0;
			int minor = config.hasAttr("acs_server_minor_version") ? config.getInt("acs_server_minor_version") : 0;
			int urls = config.getValueCount("acs_base_url");
			for (int i = 0; i < urls; i++)
			{
				// Protocols pair with URLs by index, and a URL past the end of
				// acs_supported_protocol gets "http". For example, two URLs with the single
				// protocol "https" give https for index 0 and http for index 1.
				String protocol = i < config.getValueCount("acs_supported_protocol") ? config.getRepeatingString("acs_supported_protocol", i) : "http";
				servers.add(new AcsServerBaseInfoBean(name, protocol, config.getRepeatingString("acs_base_url", i), AcsServerType.ACS, major, minor));
			}
		}
		return new DocbaseAcsInfo(servers);
	}

	public List<IAcsServerBaseInfo> getAcsServers()
	{
		return m_servers;
	}

	public boolean hasAcsServers()
	{
		return !m_servers.isEmpty();
	}

	private final List<IAcsServerBaseInfo> m_servers;
}
