package com.seldevia.fc.client.acs.internal;

/**
 * The kind of a message sent to ACS or BOCS servers through the messaging server.
 */
public interface IAcsDmsMessageType
{
	/**
	 * The message kind is told apart by this name.
	 */
	public abstract String getName();
}
