/*
 * Reads every dm_bocs_config of the global registry through GlobalRegistryConfigs.readConfigs.
 * Each enabled config becomes BocsInfo entries, one per base_url value. Each entry carries the
 * config's docbase names, inclusion flag, rw capability, versions, delivery type and push URL.
 * load is the entry point. The raw objects stay reachable through the superclass, and the derived
 * entries through getBocsInfos.
 */
package com.seldevia.fc.client.acs.impl.common.config.cache.bocs;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.acs.impl.common.config.cache.BocsInfo;
import com.seldevia.fc.client.acs.impl.common.config.cache.common.GlobalRegistryConfigs;
import com.seldevia.fc.client.acs.impl.dms.message.AcsDmsMessageDestinationDeliveryTypes;
import com.seldevia.fc.common.DfException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The BOCS servers (dm_bocs_config) of the global registry: one BocsInfo per protocol and base
 * URL pair of each server that is not disabled.
 */
public class AllBocsConfigs extends GlobalRegistryConfigs
{
	private AllBocsConfigs(List<IDfPersistentObject> configs)
		throws DfException
	{
		// The superclass keeps every object read, disabled ones included; only the derived
		// BocsInfo list filters them.
		super(configs);
		List<BocsInfo> infos = new ArrayList<BocsInfo>();
		for (IDfPersistentObject config : configs)
		{
			if (booleanOf(config, "is_disabled", false))
				continue;
			List<String> docbaseNames = new ArrayList<String>();
			// The docbase names are gathered once per config and handed to each of its URL
			// entries.
			for (int i = 0; i < config.getValueCount("docbase_names"); i++)
				docbaseNames.add(config.getRepeatingString("docbase_names", i));
			int urls = config.getValueCount("base_url");
			for (int i = 0; i < urls; i++)
			{
				// Protocols pair with URLs by index, and a URL with no matching supported_protocol
				// value falls back to "http".
				String protocol = i < config.getValueCount("supported_protocol") ? config.getRepeatingString("supported_protocol", i) : "http";
				// Defaults for attributes the type lacks: inclusion_flag false, rw_capability 1,
				// versions "0", message_delivery and ws_push_url null. With inclusion_flag false,
				// BocsInfos.servesDocbase treats the listed names as the repositories the server
				// does not serve.
				BocsInfo info = BocsInfo.getInstance(config.getString("object_name"), protocol, config.getRepeatingString("base_url", i), i,
						docbaseNames, booleanOf(config, "inclusion_flag", false), intOf(config, "rw_capability", 1),
						stringOf(config, "server_major_version", "0"), stringOf(config, "server_minor_version", "0"),
						AcsDmsMessageDestinationDeliveryTypes.getInstance(stringOf(config, "message_delivery", null)),
						stringOf(config, "ws_push_url", null));
				// A null from BocsInfo.getInstance adds no entry.
				if (info != null)
					infos.add(info);
			}
		}
		m_bocsInfos = Collections.unmodifiableList(infos);
	}

	public static AllBocsConfigs load(IDfSession session)
		throws DfException
	{
		return new AllBocsConfigs(readConfigs(session, "dm_bocs_config"));
	}

	public List<BocsInfo> getBocsInfos()
	{
		return m_bocsInfos;
	}

	private final List<BocsInfo> m_bocsInfos;
}
