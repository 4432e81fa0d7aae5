package com.seldevia.fc.client.acs.impl;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.acs.DfContentTransferCapabilities;
import com.seldevia.fc.client.acs.IDfAcsClient;
import com.seldevia.fc.client.acs.IDfContentTransferCapability;
import com.seldevia.fc.common.DfException;
import java.util.HashMap;
import java.util.Map;

/**
 * The one ACS client of the process. Content goes through an ACS server only where the
 * repository has one configured (a dm_acs_config object) whose transfer of that kind is on;
 * otherwise it goes through the repository connection. What a repository has is looked up once
 * per repository and kept for CACHE_MILLIS.
 */
public final class DfAcsClient implements IAcsClient
{
	private DfAcsClient()
	{
	}

	public static IDfAcsClient getInstance()
	{
		return s_instance;
	}

	public boolean isContentTransferCapabilityEnabledForObject(IDfSession session, String networkLocationIdentifier, IDfSysObject object,
			IDfContentTransferCapability capability)
		throws DfException
	{
		// Capabilities are cached per repository of the object's own session, not the session
		// passed in.
		IDfSession objectSession = object.getSession();
		String docbaseId = objectSession.getDocbaseId();
		Capabilities capabilities;
		// The lock covers only the map. A load runs unlocked, so two threads may load one
		// repository at once, and the later put wins.
		synchronized (m_capabilities)
		{
			capabilities = m_capabilities.get(docbaseId);
		}
		// Loaded at time t, the entry is used until t + 300000 ms and reloaded after that.
		if (capabilities == null || capabilities.m_loadedAt + CACHE_MILLIS < System.currentTimeMillis())
		{
			capabilities = loadCapabilities(objectSession);
			synchronized (m_capabilities)
			{
				m_capabilities.put(docbaseId, capabilities);
			}
		}
		// Any capability other than WRITE is answered as a read.
		return capability == DfContentTransferCapabilities.WRITE ? capabilities.m_write : capabilities.m_read;
	}

	/**
	 * A repository that cannot answer (it knows no ACS config type) has no ACS server.
	 */
	private static Capabilities loadCapabilities(IDfSession session)
	{
		Capabilities capabilities = new Capabilities();
		try
		{
			// With no config object both capabilities stay false.
			IDfPersistentObject acsConfig = session.getObjectByQualification("dm_acs_config");
			if (acsConfig != null)
			{
				// A config type without is_disabled counts as enabled.
				boolean disabled = acsConfig.hasAttr("is_disabled") && acsConfig.getBoolean("is_disabled");
				capabilities.m_read = !disabled;
				// Write needs bit 2 of acs_rw_capability. For example, 3 turns write on and 1
				// leaves it off.
				capabilities.m_write = !disabled && acsConfig.hasAttr("acs_rw_capability") && (acsConfig.getInt("acs_rw_capability") & RW_CAPABILITY_WRITE) != 0;
			}
		}
		catch (DfException e)
		{
			// After a failure both capabilities stay false, and that result is still cached for
			// the full interval.
			DfAcsLogger.debug("DFC_ACS_CONFIG_NOT_AVAILABLE", new Object[] {e.getMessage()});
		}
		capabilities.m_loadedAt = System.currentTimeMillis();
		return capabilities;
	}

	private static final class Capabilities
	{
		boolean m_read;
		boolean m_write;
		long m_loadedAt;
	}

	private static final int RW_CAPABILITY_WRITE = 2;
	private static final long CACHE_MILLIS = 5 * 60 * 1000L;
	private static final DfAcsClient s_instance = new DfAcsClient();
	private final Map<String, Capabilities> m_capabilities = new HashMap<String, Capabilities>();
}
