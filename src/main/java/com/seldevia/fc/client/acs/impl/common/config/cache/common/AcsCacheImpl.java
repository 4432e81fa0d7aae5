/*
 * Caches, per AcsBaseCacheableType, the configuration loaded from the global registry together
 * with the change stamp it was loaded at. getGlobalRegistryConfigCacheable opens a session from a
 * session manager that is created on first use. It asks the registry's modification manager for
 * the current stamp, reloads the entry when the stamp differs, and releases the session. The entry
 * map and the session manager are touched only inside that synchronized method and the helper it
 * calls.
 */
package com.seldevia.fc.client.acs.impl.common.config.cache.common;

import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.acs.impl.DfAcsLogger;
import com.seldevia.fc.client.acs.impl.common.modification.AllDocbasesOneObjectType;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLoginInfo;
import com.seldevia.fc.common.DfPreferences;
import com.seldevia.fc.impl.util.StringUtil;
import java.util.EnumMap;
import java.util.Map;

/**
 * Keeps the global registry configurations. Each is read again when the global registry's
 * change stamp moved since it was read. Without a global registry (none set in the preferences,
 * or none reachable) the configurations are empty.
 */
class AcsCacheImpl
{
	AcsCacheImpl(AllDocbasesOneObjectType modification)
	{
		m_modification = modification;
	}

	synchronized Object getGlobalRegistryConfigCacheable(AcsBaseCacheableType type)
	{
		IDfSession session = null;
		try
		{
			session = getGlobalRegistrySession();
			// With no registry the stamp is 0, and type.load(null) builds an empty configuration.
			int stamp = session == null ? 0 : m_modification.getModificationManager(session.getDocbaseName()).getCurrentChangeStamp(session);
			Entry entry = m_entries.get(type);
			// A type seen for the first time, or a stamp different from the cached one, triggers a
			// fresh load that replaces the entry.
			if (entry == null || entry.m_stamp != stamp)
			{
				entry = new Entry(type.load(session), stamp);
				m_entries.put(type, entry);
			}
			return entry.m_value;
		}
		catch (DfException e)
		{
			DfAcsLogger.error("DFC_ACS_GLOBAL_REGISTRY_CONFIG_ERROR", new Object[] {type}, e);
			// On a failure the last cached value is returned even if it is stale. Only when
			// nothing is cached is an empty configuration built.
			Entry entry = m_entries.get(type);
			if (entry != null)
				return entry.m_value;
			try
			{
				return type.load(null);
			}
			catch (DfException never)
			{
				// load(null) reads no objects, so no DfException is expected here; if one occurs
				// it is rethrown unchecked.
				throw new IllegalStateException(never);
			}
		}
		finally
		{
			// The session goes back to the manager on every path, including after a failed load.
			if (session != null)
				m_sessionManager.release(session);
		}
	}

	private IDfSession getGlobalRegistrySession()
		throws DfException
	{
		DfPreferences preferences = DfPreferences.getInstance();
		String repository = preferences.getGlobalRegistryRepository();
		if (StringUtil.isEmptyOrNull(repository))
			return null;
		// The manager and its login are built once, from the preferences read at that moment.
		// Later changes to the registry user or password are not applied to it.
		if (m_sessionManager == null)
		{
			IDfSessionManager sessionManager = DfClient.getLocalClient().newSessionManager();
			DfLoginInfo loginInfo = new DfLoginInfo();
			loginInfo.setUser(preferences.getGlobalRegistryUsername());
			loginInfo.setPassword(preferences.getGlobalRegistryPassword());
			sessionManager.setIdentity(repository, loginInfo);
			m_sessionManager = sessionManager;
		}
		return m_sessionManager.getSession(repository);
	}

	private static final class Entry
	{
		Entry(Object value, int stamp)
		{
			m_value = value;
			m_stamp = stamp;
		}

		final Object m_value;
		final int m_stamp;
	}

	private final AllDocbasesOneObjectType m_modification;
	private final Map<AcsBaseCacheableType, Entry> m_entries = new EnumMap<AcsBaseCacheableType, Entry>(AcsBaseCacheableType.class);
	private IDfSessionManager m_sessionManager;
}
