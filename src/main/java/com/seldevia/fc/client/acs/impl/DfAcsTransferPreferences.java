/*
 * Holds mutable ACS transfer preferences and hands out frozen snapshots of them through
 * getImmutable.
 */
package com.seldevia.fc.client.acs.impl;

import com.seldevia.fc.client.acs.IDfAcsTransferPreferences;

/**
 * Because an instance is itself a read-only view type, it can be passed where a view is expected.
 * Such a view follows later setter calls, unlike a snapshot.
 */
public class DfAcsTransferPreferences implements IDfAcsTransferPreferences, IDfAcsTransferPreferencesImmutable
{
	public DfAcsTransferPreferences()
	{
	}

	public boolean isAcsTransferPreferred()
	{
		return m_acsTransferPreferred;
	}

	public void preferAcsTransfer(boolean preferAcsTransfer)
	{
		m_acsTransferPreferred = preferAcsTransfer;
	}

	public String getClientNetworkLocationId()
	{
		return m_clientNetworkLocationId;
	}

	public void setClientNetworkLocationId(String networkLocationId)
	{
		m_clientNetworkLocationId = networkLocationId;
	}

	/**
	 * Returns a copy that later changes to these preferences do not reach.
	 */
	public IDfAcsTransferPreferencesImmutable getImmutable()
	{
		// Copying first means a later preferAcsTransfer or setClientNetworkLocationId on this
		// object leaves the snapshot unchanged.
		DfAcsTransferPreferences copy = new DfAcsTransferPreferences();
		copy.m_acsTransferPreferred = m_acsTransferPreferred;
		copy.m_clientNetworkLocationId = m_clientNetworkLocationId;
		// The wrapper exposes only getters, so the copy cannot be reached or changed through the
		// returned view.
		return new Immutable(copy);
	}

	public String toString()
	{
		return "acsTransferPreferred=" + m_acsTransferPreferred + ", clientNetworkLocationId=" + m_clientNetworkLocationId;
	}

	private static final class Immutable implements IDfAcsTransferPreferencesImmutable
	{
		Immutable(DfAcsTransferPreferences preferences)
		{
			m_preferences = preferences;
		}

		public boolean isAcsTransferPreferred()
		{
			return m_preferences.isAcsTransferPreferred();
		}

		public String getClientNetworkLocationId()
		{
			return m_preferences.getClientNetworkLocationId();
		}

		private final DfAcsTransferPreferences m_preferences;
	}

	private boolean m_acsTransferPreferred;
	private String m_clientNetworkLocationId;
}
