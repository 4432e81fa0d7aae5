package com.seldevia.fc.client.acs.impl.dms.message;

/**
 * How messages reach a server: pushed to it, or pulled by it from the messaging server.
 */
public interface IAcsDmsMessageDestinationDeliveryType
{
	/**
	 * "push" or "pull" for the shared instances in AcsDmsMessageDestinationDeliveryTypes.
	 */
	public abstract String getName();
}
