/*
 * Builds the content infos for read and write ACS URLs from plain values.
 */
package com.seldevia.fc.client.acs.internal.acs;

import com.seldevia.fc.client.acs.internal.IAcsUrlCommand;
import com.seldevia.fc.common.IDfId;

/**
 * Builds the content infos ACS URLs are made from.
 */
public interface IContentUrlInfoBuilder
{
	/**
	 * AcsExportContentManager passes the server's name, protocol and content URL, an empty
	 * basePath, the object name as fileInfo, and mode 0 for data or 1 for the resource fork, then
	 * casts the result to AcsExportContentInfo.
	 */
	public abstract IAcsUrlExportContentInfo getAcsExportContentInfo(IAcsUrlCommand command, IDfId objectId, String format, int pageNumber, String pageModifier,
			String requestTime, String deltaPeriod, String serverName, String protocol, String baseUrl, String cacheId, String basePath, String fileInfo,
			int mode, long length, String mimeType);

	public abstract IAcsUrlWriteContentInfo getAcsWriteContentInfo(IAcsUrlCommand command, long length, long resourceForkLength, IDfId contentObjectId,
			IDfId formatId, IDfId storeId, String contentStorerExtraData, int partition, String requestTime, String serverName, String protocol,
			String baseUrl, int mode);

	/**
	 * Same as the overload above, but also takes where the content and its resource fork are
	 * located.
	 */
	public abstract IAcsUrlWriteContentInfo getAcsWriteContentInfo(IAcsUrlCommand command, long length, long resourceForkLength, IDfId contentObjectId,
			IDfId formatId, IDfId storeId, String contentStorerExtraData, int partition, String requestTime, String serverName, String protocol,
			String baseUrl, int mode, String contentLocation, String resourceForkLocation);
}
