package com.seldevia.fc.client.acs.impl.common.config.cache.dms;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.acs.impl.common.config.cache.common.GlobalRegistryConfigs;
import com.seldevia.fc.common.DfException;
import java.util.List;

/**
 * The messaging servers (dm_dms_config) of the global registry.
 */
public class AllDmsConfigs extends GlobalRegistryConfigs
{
	private AllDmsConfigs(List<IDfPersistentObject> configs)
	{
		super(configs);
	}

	public static AllDmsConfigs load(IDfSession session)
		throws DfException
	{
		return new AllDmsConfigs(readConfigs(session, "dm_dms_config"));
	}

	/**
	 * True when some messaging server is configured and not disabled.
	 */
	public boolean isDmsEnabled()
	{
		// Enabled means a usable URL exists. A server whose dms_url is empty or missing does not
		// count.
		return getDmsUrl() != null;
	}

	/**
	 * The URL messages are posted to, from the first messaging server that is not disabled.
	 */
	public String getDmsUrl()
	{
		try
		{
			// The first match in query order wins.
			for (IDfPersistentObject config : getConfigs())
			{
				if (!booleanOf(config, "is_disabled", false))
				{
					String url = stringOf(config, "dms_url", null);
					if (url != null && url.length() > 0)
						return url;
				}
			}
		}
		catch (DfException e)
		{
			// An attribute that cannot be read counts as no messaging server, so isDmsEnabled is
			// then false.
			return null;
		}
		return null;
	}
}
