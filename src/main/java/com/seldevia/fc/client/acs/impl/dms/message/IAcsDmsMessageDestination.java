package com.seldevia.fc.client.acs.impl.dms.message;

/**
 * A server a message is for: its config name, the repository it serves, and how it gets its
 * messages.
 */
public interface IAcsDmsMessageDestination
{
	/**
	 * Posted together with the repository name as server@repository.
	 */
	public abstract String getServerName();

	public abstract String getDocbaseName();

	public abstract IAcsDmsMessageDestinationDeliveryType getDeliveryType();
}
