/*
 * Holds the raw dm_validation_descriptor objects. load is the only way to build one, and a null
 * session yields an empty holder.
 */
package com.seldevia.fc.client.acs.impl.common.config.cache.descriptor;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.acs.impl.common.config.cache.common.GlobalRegistryConfigs;
import com.seldevia.fc.common.DfException;
import java.util.List;

/**
 * The validation descriptors (dm_validation_descriptor) of the global registry.
 */
public class AllValidationDescriptors extends GlobalRegistryConfigs
{
	private AllValidationDescriptors(List<IDfPersistentObject> configs)
	{
		super(configs);
	}

	/**
	 * Reached through AcsBaseCacheableType.VALIDATION_DESCRIPTOR whenever the cache sees a new
	 * stamp.
	 */
	public static AllValidationDescriptors load(IDfSession session)
		throws DfException
	{
		return new AllValidationDescriptors(readConfigs(session, "dm_validation_descriptor"));
	}
}
