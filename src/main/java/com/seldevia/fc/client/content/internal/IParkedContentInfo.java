package com.seldevia.fc.client.content.internal;

/**
 * Where parked content waits: the server type and config name of the parking server, and the
 * tokens of the data and resource fork content on it.
 */
public interface IParkedContentInfo
{
	public abstract AcsServerType getServerType();

	public abstract String getServerConfigName();

	/**
	 * Token of the data content on the parking server.
	 */
	public abstract String getContentToken();

	/**
	 * Token of the resource fork content on the same server.
	 */
	public abstract String getOtherToken();
}
