/*
 * Keeps each server's settings fixed after construction, except the parallel-streaming flag, and
 * answers capability questions by testing bits of rwCapability. Version strings are parsed to ints
 * once, at construction. Subclasses supply the server type, and the copy constructor duplicates an
 * instance field by field.
 */
package com.seldevia.fc.client.acs.impl.common.config.cache;

import com.seldevia.fc.client.acs.impl.dms.message.IAcsDmsMessageDestinationDeliveryType;
import com.seldevia.fc.client.content.internal.AcsServerType;

/**
 * What the client knows of one ACS or BOCS server: where it is, which version it runs and what
 * it may do. rwCapability has READ_CAPABILITY and WRITE_CAPABILITY bits, and ASYNCH_WRITE_CAPABILITY
 * for servers that may store written content later.
 */
public abstract class AcsServerInfo implements IAcsServerBaseInfo
{
	protected AcsServerInfo(String serverName, String protocol, String url, int protocolIndex, int rwCapability, String serverMajorVersion,
			String serverMinorVersion, IAcsDmsMessageDestinationDeliveryType deliveryType, String wsPushUrl)
	{
		m_serverName = serverName;
		m_protocol = protocol;
		m_url = url;
		m_protocolIndex = protocolIndex;
		m_rwCapability = rwCapability;
		m_majorVersion = toInt(serverMajorVersion);
		m_minorVersion = toInt(serverMinorVersion);
		m_deliveryType = deliveryType;
		m_wsPushUrl = wsPushUrl;
	}

	/**
	 * Also copies the parallel-streaming flag, after which the copy and the original change that
	 * flag independently.
	 */
	protected AcsServerInfo(AcsServerInfo other)
	{
		m_serverName = other.m_serverName;
		m_protocol = other.m_protocol;
		m_url = other.m_url;
		m_protocolIndex = other.m_protocolIndex;
		m_rwCapability = other.m_rwCapability;
		m_majorVersion = other.m_majorVersion;
		m_minorVersion = other.m_minorVersion;
		m_deliveryType = other.m_deliveryType;
		m_wsPushUrl = other.m_wsPushUrl;
		m_parallelStreamingSupported = other.m_parallelStreamingSupported;
	}

	public String getServerName()
	{
		return m_serverName;
	}

	public String getProtocol()
	{
		return m_protocol;
	}

	public String getContentUrl()
	{
		return m_url;
	}

	public String getWsPushUrl()
	{
		return m_wsPushUrl;
	}

	public abstract AcsServerType getAcsServerType();

	public int getMajorVersion()
	{
		return m_majorVersion;
	}

	public int getMinorVersion()
	{
		return m_minorVersion;
	}

	public boolean isReadEnabled()
	{
		// For example, rwCapability 3 gives read and write, 1 gives read only and 2 gives write
		// only.
		return (m_rwCapability & READ_CAPABILITY) != 0;
	}

	public boolean isWriteEnabled()
	{
		return (m_rwCapability & WRITE_CAPABILITY) != 0;
	}

	/**
	 * The base answer is false; isAsynchWriteEnabledBocs is the protected rule a subclass may
	 * return instead.
	 */
	public boolean isAsynchWriteEnabled()
	{
		return false;
	}

	/**
	 * A BOCS server may store written content later when it may write asynchronously.
	 */
	protected boolean isAsynchWriteEnabledBocs()
	{
		// The asynchronous bit counts only together with the write bit: 4 gives false and 6 gives
		// true.
		return isWriteEnabled() && (m_rwCapability & ASYNCH_WRITE_CAPABILITY) != 0;
	}

	public IAcsDmsMessageDestinationDeliveryType getDeliveryType()
	{
		return m_deliveryType;
	}

	public boolean isParallelStreamingSupported()
	{
		return m_parallelStreamingSupported;
	}

	/**
	 * This is the one field set after construction, so an instance is not fully immutable.
	 */
	public void setParallelStreamingSupported(boolean parallelStreamingSupported)
	{
		m_parallelStreamingSupported = parallelStreamingSupported;
	}

	public String toString()
	{
		return m_serverName + " " + m_protocol + " " + m_url;
	}

	private static int toInt(String value)
	{
		try
		{
			// Null, or text that is not a whole number, becomes 0; for example " 7 " gives 7 but
			// "7.0" gives 0.
			return value == null ? 0 : Integer.parseInt(value.trim());
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	/**
	 * These bit values are combined in rwCapability and tested with AND, so any mix of them is
	 * valid.
	 */
	public static final int READ_CAPABILITY = 1;
	public static final int WRITE_CAPABILITY = 2;
	public static final int ASYNCH_WRITE_CAPABILITY = 4;
	private final String m_serverName;
	private final String m_protocol;
	private final String m_url;
	private final int m_protocolIndex;
	private final int m_rwCapability;
	private final int m_majorVersion;
	private final int m_minorVersion;
	private final IAcsDmsMessageDestinationDeliveryType m_deliveryType;
	private final String m_wsPushUrl;
	private boolean m_parallelStreamingSupported;
}
