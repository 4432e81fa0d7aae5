/*
 * Describes one server. Name, protocol, URL, server type and version are fixed at construction,
 * and only the parallel streaming flag can change afterwards. DocbaseAcsInfo builds one per
 * dm_acs_config URL and passes version 0 when the type lacks the version attributes. The
 * capability and delivery getters return constants rather than anything read from a config.
 */
package com.seldevia.fc.client.acs.impl.common.request.impl;

import com.seldevia.fc.client.acs.impl.common.config.cache.IAcsServerBaseInfo;
import com.seldevia.fc.client.acs.impl.dms.message.AcsDmsMessageDestinationDeliveryTypes;
import com.seldevia.fc.client.acs.impl.dms.message.IAcsDmsMessageDestinationDeliveryType;
import com.seldevia.fc.client.content.internal.AcsServerType;

/**
 * A plain ACS server description: a server reached by URL that can read and write, with
 * messages pushed to it.
 */
public class AcsServerBaseInfoBean implements IAcsServerBaseInfo
{
	public AcsServerBaseInfoBean(String serverName, String protocol, String contentUrl, AcsServerType serverType, int majorVersion, int minorVersion)
	{
		m_serverName = serverName;
		m_protocol = protocol;
		m_contentUrl = contentUrl;
		m_serverType = serverType;
		m_majorVersion = majorVersion;
		m_minorVersion = minorVersion;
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
		return m_contentUrl;
	}

	public String getWsPushUrl()
	{
		// There is never a web service push URL for this kind of server.
		return null;
	}

	public AcsServerType getAcsServerType()
	{
		return m_serverType;
	}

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
		return true;
	}

	public boolean isWriteEnabled()
	{
		return true;
	}

	public boolean isAsynchWriteEnabled()
	{
		// Asynchronous write is always reported as off, while plain read and write are always on.
		return false;
	}

	public IAcsDmsMessageDestinationDeliveryType getDeliveryType()
	{
		return AcsDmsMessageDestinationDeliveryTypes.PUSH;
	}

	public boolean isParallelStreamingSupported()
	{
		return m_parallelStreamingSupported;
	}

	/**
	 * This is the one mutable field; it starts false until a caller sets it.
	 */
	public void setParallelStreamingSupported(boolean parallelStreamingSupported)
	{
		m_parallelStreamingSupported = parallelStreamingSupported;
	}

	public String toString()
	{
		// Example: name "acs1", protocol "https" and URL "u" print as "acs1 https u".
		return m_serverName + " " + m_protocol + " " + m_contentUrl;
	}

	private final String m_serverName;
	private final String m_protocol;
	private final String m_contentUrl;
	private final AcsServerType m_serverType;
	private final int m_majorVersion;
	private final int m_minorVersion;
	private boolean m_parallelStreamingSupported;
}
