package com.seldevia.fc.client.acs.impl.common.modification;

import com.seldevia.fc.client.acs.impl.common.util.AcsPreferences;

/**
 * The marker objects whose version stamps change when ACS configurations change: one in each
 * repository for its ACS servers, and one in the global registry for the BOCS, messaging
 * server, network location and validation descriptor configurations.
 */
public final class AcsModificationManagers
{
	private AcsModificationManagers()
	{
	}

	public static IModificationManager getAcsConfig(String docbaseName)
	{
		return s_acsConfig.getModificationManager(docbaseName);
	}

	public static AllDocbasesOneObjectType getGrDocbaseOneObjectType()
	{
		return s_globalRegistry;
	}

	/**
	 * Both marker objects live in this folder; their names keep them apart.
	 */
	private static final String FOLDER = "/System/Acs";
	private static final AllDocbasesOneObjectType s_acsConfig = new AllDocbasesOneObjectType("acs_config_modification", FOLDER,
			AcsPreferences.CONFIG_REFRESH_INTERVAL);
	/**
	 * The two sets differ only in marker name and in which refresh interval preference they use.
	 */
	private static final AllDocbasesOneObjectType s_globalRegistry = new AllDocbasesOneObjectType("global_registry_acs_modification", FOLDER,
			AcsPreferences.GR_REFRESH_INTERVAL);
}
