package com.seldevia.fc.client.acs.impl.common.config.cache.contenttransfer;

/**
 * The content transfer settings of one repository (its dm_cont_transfer_config): whether
 * content may go through ACS and BOCS servers at all.
 */
public class ContentTransferInfo
{
	/**
	 * False turns ACS off for the repository, whatever servers it has.
	 */
	public ContentTransferInfo(boolean acsEnabled)
	{
		m_acsEnabled = acsEnabled;
	}

	public boolean isAcsEnabled()
	{
		return m_acsEnabled;
	}

	private final boolean m_acsEnabled;
}
