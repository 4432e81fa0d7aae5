package com.seldevia.fc.client.acs.impl.common.config.object;

import com.seldevia.fc.client.DfSysObject;

/**
 * A network location (dm_network_location_map) of the global registry.
 */
public class DfNetworkLocation extends DfSysObject
{
	/**
	 * The class adds nothing to DfSysObject but its type.
	 */
	public DfNetworkLocation()
	{
	}
}
