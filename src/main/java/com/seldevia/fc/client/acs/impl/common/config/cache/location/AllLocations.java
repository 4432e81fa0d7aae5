/*
 * Holds the raw dm_network_location_map objects. load is the only way to build one, and a null
 * session gives an empty holder.
 */
package com.seldevia.fc.client.acs.impl.common.config.cache.location;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.acs.impl.common.config.cache.common.GlobalRegistryConfigs;
import com.seldevia.fc.common.DfException;
import java.util.List;

/**
 * The network locations (dm_network_location_map) of the global registry.
 */
public class AllLocations extends GlobalRegistryConfigs
{
	private AllLocations(List<IDfPersistentObject> configs)
	{
		super(configs);
	}

	/**
	 * Reached through AcsBaseCacheableType.NETWORK_LOCATION whenever the cache sees a new stamp.
	 */
	public static AllLocations load(IDfSession session)
		throws DfException
	{
		return new AllLocations(readConfigs(session, "dm_network_location_map"));
	}
}
