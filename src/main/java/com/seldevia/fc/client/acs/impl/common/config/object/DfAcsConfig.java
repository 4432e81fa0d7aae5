package com.seldevia.fc.client.acs.impl.common.config.object;

import com.seldevia.fc.client.DfSysObject;

/**
 * An ACS server configuration (dm_acs_config): its base URLs and protocols, read as attributes by the ACS config caches.
 */
public class DfAcsConfig extends DfSysObject
{
	/**
	 * The class adds nothing to DfSysObject but its type.
	 */
	public DfAcsConfig()
	{
	}
}
