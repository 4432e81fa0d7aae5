package com.seldevia.fc.client.acs.impl.dms.message;

/**
 * The priority the messaging server gives a message; higher values go first.
 */
public interface IAcsDmsMessagePriority
{
	/**
	 * Posted to the messaging server as a decimal string in the priority field.
	 */
	public abstract int getValue();
}
