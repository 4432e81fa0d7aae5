/*
 * Base for the global registry config holders. readConfigs loads every object of one type into a
 * list, and the subclass constructor passes that list here to be kept read-only. The stringOf,
 * booleanOf and intOf helpers read attributes a type may lack, falling back to a caller-given
 * default.
 */
package com.seldevia.fc.client.acs.impl.common.config.cache.common;

import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The config objects of one type read from the global registry.
 */
public abstract class GlobalRegistryConfigs
{
	protected GlobalRegistryConfigs(List<IDfPersistentObject> configs)
	{
		// The wrapper is over the list passed in, which readConfigs creates fresh for each load.
		m_configs = Collections.unmodifiableList(configs);
	}

	protected List<IDfPersistentObject> getConfigs()
	{
		return m_configs;
	}

	/**
	 * All objects of the type, or none when session is null (no global registry).
	 */
	protected static List<IDfPersistentObject> readConfigs(IDfSession session, String typeName)
		throws DfException
	{
		List<IDfPersistentObject> configs = new ArrayList<IDfPersistentObject>();
		// A null session returns an empty list, so a holder built without a registry has no
		// configs.
		if (session != null)
		{
			// The type name serves both as the DQL source and as the expected object type.
			IDfEnumeration e = session.getObjectsByQuery("select * from " + typeName, typeName);
			while (e.hasMoreElements())
				configs.add((IDfPersistentObject)e.nextElement());
		}
		return configs;
	}

	protected static String stringOf(IDfPersistentObject config, String attrName, String defaultValue)
		throws DfException
	{
		// The default is used only when the object has no attribute of that name.
		return config.hasAttr(attrName) ? config.getString(attrName) : defaultValue;
	}

	protected static boolean booleanOf(IDfPersistentObject config, String attrName, boolean defaultValue)
		throws DfException
	{
		return config.hasAttr(attrName) ? config.getBoolean(attrName) : defaultValue;
	}

	protected static int intOf(IDfPersistentObject config, String attrName, int defaultValue)
		throws DfException
	{
		return config.hasAttr(attrName) ? config.getInt(attrName) : defaultValue;
	}

	private final List<IDfPersistentObject> m_configs;
}
