package com.seldevia.fc.client.acs.impl.common.config.cache.common;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.acs.impl.common.config.cache.bocs.AllBocsConfigs;
import com.seldevia.fc.client.acs.impl.common.config.cache.descriptor.AllValidationDescriptors;
import com.seldevia.fc.client.acs.impl.common.config.cache.dms.AllDmsConfigs;
import com.seldevia.fc.client.acs.impl.common.config.cache.location.AllLocations;
import com.seldevia.fc.common.DfException;

/**
 * The kinds of global registry configuration the ACS cache keeps, each with how it is read.
 * A null session (no global registry) reads an empty configuration.
 */
public enum AcsBaseCacheableType
{
	BOCS_CONFIG {
		Object load(IDfSession session) throws DfException
		{
			return AllBocsConfigs.load(session);
		}
	},
	DMS_CONFIG {
		Object load(IDfSession session) throws DfException
		{
			return AllDmsConfigs.load(session);
		}
	},
	NETWORK_LOCATION {
		Object load(IDfSession session) throws DfException
		{
			return AllLocations.load(session);
		}
	},
	VALIDATION_DESCRIPTOR {
		Object load(IDfSession session) throws DfException
		{
			return AllValidationDescriptors.load(session);
		}
	};

	/**
	 * Every load must take a null session and return an empty configuration without touching the
	 * repository. AcsCacheImpl calls load(null) after an error and treats a DfException there as a
	 * bug.
	 */
	abstract Object load(IDfSession session) throws DfException;
}
