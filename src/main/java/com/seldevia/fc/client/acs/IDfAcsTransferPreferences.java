package com.seldevia.fc.client.acs;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * Preferences a caller sets for ACS/BOCS content transfer. A session holds one, and an operation
 * may carry its own.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfAcsTransferPreferences
{
	public abstract boolean isAcsTransferPreferred();

	/**
	 * A copy already taken with getImmutable keeps the old value after this is changed.
	 */
	public abstract void preferAcsTransfer(boolean preferAcsTransfer);

	public abstract String getClientNetworkLocationId();

	public abstract void setClientNetworkLocationId(String networkLocationId);
}
