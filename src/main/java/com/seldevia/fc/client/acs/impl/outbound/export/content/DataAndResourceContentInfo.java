package com.seldevia.fc.client.acs.impl.outbound.export.content;

/**
 * The data content info of an object page and, for Mac content, its resource fork content info,
 * through the same server.
 */
public class DataAndResourceContentInfo
{
	/**
	 * Both infos belong to the same server. resource may be null.
	 */
	public DataAndResourceContentInfo(AcsExportContentInfo data, AcsExportContentInfo resource)
	{
		m_data = data;
		m_resource = resource;
	}

	public AcsExportContentInfo getData()
	{
		return m_data;
	}

	/**
	 * Null when the content has no resource fork.
	 */
	public AcsExportContentInfo getResource()
	{
		return m_resource;
	}

	private final AcsExportContentInfo m_data;
	private final AcsExportContentInfo m_resource;
}
