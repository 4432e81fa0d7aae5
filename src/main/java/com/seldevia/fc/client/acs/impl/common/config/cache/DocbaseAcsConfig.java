package com.seldevia.fc.client.acs.impl.common.config.cache;

import com.seldevia.fc.client.acs.impl.common.config.cache.contenttransfer.ContentTransferInfo;
import com.seldevia.fc.client.acs.internal.IDocbaseId;
import com.seldevia.fc.client.impl.Docbase;

/**
 * The ACS configuration of one repository as loaded at one change stamp of its ACS configs.
 * docbaseAcsInfo is null for repositories older than ACS 5.3.
 */
public class DocbaseAcsConfig
{
	/**
	 * Only code in this package builds these configs.
	 */
	DocbaseAcsConfig(IDocbaseId docbaseId, Docbase docbase, DocbaseAcsInfo docbaseAcsInfo, ContentTransferInfo contentTransferInfo, int vstamp)
	{
		m_docbaseId = docbaseId;
		m_docbase = docbase;
		m_docbaseAcsInfo = docbaseAcsInfo;
		m_contentTransferInfo = contentTransferInfo;
		m_vstamp = vstamp;
	}

	public IDocbaseId getDocbaseId()
	{
		return m_docbaseId;
	}

	public Docbase getDocbase()
	{
		return m_docbase;
	}

	public ContentTransferInfo getContentTransferInfo()
	{
		return m_contentTransferInfo;
	}

	/**
	 * Content may go through an ACS server when the repository allows it and has one.
	 */
	public boolean isAcsEnabled()
	{
		// The null check must stay before hasAcsServers. A null docbaseAcsInfo makes this false,
		// as does a repository whose content transfer config turns ACS off.
		return m_contentTransferInfo.isAcsEnabled() && m_docbaseAcsInfo != null && m_docbaseAcsInfo.hasAcsServers();
	}

	private final IDocbaseId m_docbaseId;
	private final Docbase m_docbase;
	private final DocbaseAcsInfo m_docbaseAcsInfo;
	private final ContentTransferInfo m_contentTransferInfo;
	private final int m_vstamp;
}
