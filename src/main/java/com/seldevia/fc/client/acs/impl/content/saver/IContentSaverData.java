package com.seldevia.fc.client.acs.impl.content.saver;

import com.seldevia.fc.client.acs.impl.IDfAcsTransferPreferencesImmutable;
import com.seldevia.fc.common.IDfId;

/**
 * What a content saver working through ACS knows of the content it saves: the object page it
 * belongs to, its sizes, where it is on the client, and the transfer preferences.
 */
public interface IContentSaverData
{
	public abstract IDfId getObjectId();

	public abstract String getObjectName();

	public abstract long getContentSize();

	/**
	 * A size of 0 means no resource fork is sent, whatever the resource fork mode.
	 */
	public abstract long getResourceForkSize();

	/**
	 * The local file holding the content, or null when it is not on this client.
	 */
	public abstract String getLocalPath();

	/**
	 * The resource fork counterpart of getLocalPath.
	 */
	public abstract String getResourceForkLocalPath();

	public abstract String getClientHostName();

	public abstract String getClientPath();

	public abstract IDfAcsTransferPreferencesImmutable getAcsTransferPreferences();
}
