package com.seldevia.fc.client.acs.impl.content.availability;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.content.IDfContentAvailability;
import com.seldevia.fc.client.content.internal.IParkedContentInfo;
import com.seldevia.fc.common.DfException;

/**
 * Answers where content can be read from, and how BOCS transfers of an object's content are to
 * be encrypted.
 */
public final class AcsContentAvailability
{
	private AcsContentAvailability()
	{
	}

	/**
	 * One shared instance, which holds no state.
	 */
	public static AcsContentAvailability getInstance()
	{
		return s_instance;
	}

	/**
	 * Content that is not parked is in the repository; parked content can only be read from its
	 * parking server until it has been written to the repository.
	 */
	public IDfContentAvailability getContentReadAvailability(IDfSession session, IParkedContentInfo parkedContentInfo, String networkLocationIdentifier,
			IDfSysObject object)
	{
		String parkingServerName = parkedContentInfo == null ? null : parkedContentInfo.getServerConfigName();
		// Only parked content is unavailable in the repository. The parking server name is null
		// for content that is not parked.
		return new ContentAvailability(parkedContentInfo == null, parkingServerName);
	}

	/**
	 * The BOCS encryption setting of the repository's content transfer config
	 * (dm_cont_transfer_config.bocs_encryption), or null when it has none.
	 */
	public String getBocsEncryptionMode(IDfSysObject object)
		throws DfException
	{
		// Read through the object's session, so the object's repository decides the setting.
		IDfPersistentObject config = object.getSession().getObjectByQualification("dm_cont_transfer_config");
		// A missing config or a missing attribute gives null rather than an error, so callers must
		// treat null as unset.
		if (config == null || !config.hasAttr("bocs_encryption"))
			return null;
		return config.getString("bocs_encryption");
	}

	/**
	 * An immutable answer, built fresh for every query.
	 */
	private static final class ContentAvailability implements IDfContentAvailability
	{
		ContentAvailability(boolean availableInRepository, String parkingServerName)
		{
			m_availableInRepository = availableInRepository;
			m_parkingServerName = parkingServerName;
		}

		public boolean isAvailableInRepository()
		{
			return m_availableInRepository;
		}

		public String getParkingServerName()
		{
			return m_parkingServerName;
		}

		private final boolean m_availableInRepository;
		private final String m_parkingServerName;
	}

	private static final AcsContentAvailability s_instance = new AcsContentAvailability();
}
