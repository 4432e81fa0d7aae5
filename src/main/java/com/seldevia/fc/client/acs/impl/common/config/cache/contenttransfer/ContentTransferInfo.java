package com.seldevia.fc.client.acs.impl.common.config.cache.contenttransfer;

/**
 * The content transfer settings of one repository (its dm_cont_transfer_config): whether
 * content may go through ACS and BOCS servers at all, and whether BOCS servers may cache ahead.
 */
public class ContentTransferInfo
{
	public ContentTransferInfo(boolean acsEnabled)
	{
		this(acsEnabled, false, null);
	}

	public ContentTransferInfo(boolean acsEnabled, boolean preCachingAllowed, String bocsEncryption)
	{
		m_acsEnabled = acsEnabled;
		m_preCachingAllowed = preCachingAllowed;
		m_bocsEncryption = bocsEncryption;
	}

	public boolean isAcsEnabled()
	{
		return m_acsEnabled;
	}

	public boolean isPreCachingAllowed()
	{
		return m_preCachingAllowed;
	}

	public String getBocsEncryption()
	{
		return m_bocsEncryption;
	}

	private final boolean m_acsEnabled;
	private final boolean m_preCachingAllowed;
	private final String m_bocsEncryption;
}
