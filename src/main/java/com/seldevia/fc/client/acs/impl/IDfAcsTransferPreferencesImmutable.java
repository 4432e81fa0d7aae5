package com.seldevia.fc.client.acs.impl;

/**
 * Read-only view of ACS transfer preferences, as handed to the export and write managers.
 */
public interface IDfAcsTransferPreferencesImmutable
{
	/**
	 * DfAcsTransferPreferences implements this too and stays mutable. Only a getImmutable copy
	 * keeps its values fixed.
	 */
	public abstract boolean isAcsTransferPreferred();

	public abstract String getClientNetworkLocationId();
}
