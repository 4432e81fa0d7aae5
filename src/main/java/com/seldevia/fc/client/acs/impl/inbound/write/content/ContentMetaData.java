/*
 * Immutable holder of one content's command, repository, ids, sizes and store settings, shared by
 * every per-server write info built from it. getSignableAdditionalData turns the content-level
 * fields into one string. Null ids and null extra data are written as empty strings, so the layout
 * stays fixed.
 */
package com.seldevia.fc.client.acs.impl.inbound.write.content;

import com.seldevia.fc.client.acs.internal.IAcsUrlCommand;
import com.seldevia.fc.client.acs.internal.IDocbaseId;
import com.seldevia.fc.common.IDfId;

/**
 * What is known of content to be written through ACS, whichever server it goes to.
 */
public class ContentMetaData
{
	public ContentMetaData(IAcsUrlCommand command, IDocbaseId docbaseId, long length, long resourceForkLength, IDfId objectId, IDfId contentObjectId,
			IDfId formatId, IDfId storeId, String contentStorerExtraData, int partition, Boolean calculateHash)
	{
		m_command = command;
		m_docbaseId = docbaseId;
		m_length = length;
		m_resourceForkLength = resourceForkLength;
		m_objectId = objectId;
		m_contentObjectId = contentObjectId;
		m_formatId = formatId;
		m_storeId = storeId;
		m_contentStorerExtraData = contentStorerExtraData;
		m_partition = partition;
		m_calculateHash = calculateHash;
	}

	public IAcsUrlCommand getCommand()
	{
		return m_command;
	}

	public IDocbaseId getDocbaseId()
	{
		return m_docbaseId;
	}

	public long getLength()
	{
		return m_length;
	}

	/**
	 * Above zero, AcsWriteManager also builds a resource-fork request.
	 */
	public long getResourceForkLength()
	{
		return m_resourceForkLength;
	}

	public IDfId getObjectId()
	{
		return m_objectId;
	}

	public IDfId getContentObjectId()
	{
		return m_contentObjectId;
	}

	public IDfId getFormatId()
	{
		return m_formatId;
	}

	public IDfId getStoreId()
	{
		return m_storeId;
	}

	public String getContentStorerExtraData()
	{
		return m_contentStorerExtraData;
	}

	public int getPartition()
	{
		return m_partition;
	}

	/**
	 * Null leaves hashing to the server's setting.
	 */
	public Boolean getCalculateHash()
	{
		return m_calculateHash;
	}

	/**
	 * The ids, sizes and store settings, joined by the separator.
	 */
	public String getSignableAdditionalData(String separator)
	{
		// Always seven fields and six separators, in this order. Example with separator "|",
		// content id c1, no format or store id, length 10, no resource fork, partition 0 and no
		// extra data: c1|||10|0|0|. The repository and object ids are not here but in
		// ContentMetaDataPlus.getSignableCommonText.
		return idOf(m_contentObjectId) + separator + idOf(m_formatId) + separator + idOf(m_storeId) + separator + m_length + separator
				+ m_resourceForkLength + separator + m_partition + separator + (m_contentStorerExtraData == null ? "" : m_contentStorerExtraData);
	}

	private static String idOf(IDfId id)
	{
		// Null becomes an empty string rather than "null".
		return id == null ? "" : id.getId();
	}

	private final IAcsUrlCommand m_command;
	private final IDocbaseId m_docbaseId;
	private final long m_length;
	private final long m_resourceForkLength;
	private final IDfId m_objectId;
	private final IDfId m_contentObjectId;
	private final IDfId m_formatId;
	private final IDfId m_storeId;
	private final String m_contentStorerExtraData;
	private final int m_partition;
	private final Boolean m_calculateHash;
}
