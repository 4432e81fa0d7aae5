/*
 * Builds write content infos for ACS URLs from explicit values rather than from a repository
 * session, and lists the location elements a write carries. Both instances are created once at
 * class load and shared. The content URL info builder is a ContentUrlInfoBuilder from this
 * package.
 */
package com.seldevia.fc.client.acs.impl.internal.acs;

import com.seldevia.fc.client.acs.impl.common.content.ContentInfoDataElement;
import com.seldevia.fc.client.acs.impl.common.request.impl.AcsBaseContentIdentification;
import com.seldevia.fc.client.acs.impl.common.request.impl.AcsServerBaseInfoBean;
import com.seldevia.fc.client.acs.impl.common.util.AcsStringUtil;
import com.seldevia.fc.client.acs.impl.common.util.TimeUtil;
import com.seldevia.fc.client.acs.impl.inbound.write.content.AcsWriteContentInfo;
import com.seldevia.fc.client.acs.impl.inbound.write.content.ContentMetaData;
import com.seldevia.fc.client.acs.impl.inbound.write.content.ContentMetaDataPlus;
import com.seldevia.fc.client.acs.internal.IAcsUrlCommand;
import com.seldevia.fc.client.acs.internal.acs.IContentUrlInfoBuilder;
import com.seldevia.fc.client.content.internal.AcsServerType;
import com.seldevia.fc.common.IDfId;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds write content infos for ACS URLs, and hands out the content URL info builder.
 */
public final class ContentUrlInfoBuilderImpl
{
	private ContentUrlInfoBuilderImpl()
	{
	}

	public static ContentUrlInfoBuilderImpl getInstance()
	{
		return s_instance;
	}

	public static IContentUrlInfoBuilder getContentUrlInfoBuilder()
	{
		return s_builder;
	}

	/**
	 * Content written from outside a repository session names no repository or object.
	 */
	public AcsWriteContentInfo getAcsWriteContentInfo(IAcsUrlCommand command, long length, long resourceForkLength, IDfId contentObjectId, IDfId formatId,
			IDfId storeId, String contentStorerExtraData, int partition, String requestTime, String serverName, String protocol, String baseUrl, int mode)
	{
		// No repository id, object id or hash setting is given, so the signed common text gets
		// empty repository and object fields and the hash setting is null.
		ContentMetaData metaData = new ContentMetaData(command, null, length, resourceForkLength, null, contentObjectId, formatId, storeId,
				contentStorerExtraData, partition, null);
		// String.valueOf gives "null" for a null content object id.
		String identification = AcsStringUtil.toString("contentId", String.valueOf(contentObjectId)) + ", " + AcsStringUtil.toString("serverName", serverName);
		// The request time comes from the caller, but the delta period is always taken from
		// TimeUtil.
		ContentMetaDataPlus plus = new ContentMetaDataPlus(metaData, requestTime, TimeUtil.getDeltaPeriod(), new AcsBaseContentIdentification(identification));
		// The server info is built from the given name, protocol and base URL and is always of
		// type ACS.
		return new AcsWriteContentInfo(plus, new AcsServerBaseInfoBean(serverName, protocol, baseUrl, AcsServerType.ACS, 0, 0), 0, mode, null);
	}

	/**
	 * Elements naming where the content and its resource fork are; a null location is left out.
	 */
	public ContentInfoDataElement[] getContentInfoDataElementArray(String contentLocation, String resourceForkLocation)
	{
		List<ContentInfoDataElement> elements = new ArrayList<ContentInfoDataElement>();
		// Content location comes first; with both locations null, the array is empty.
		if (contentLocation != null)
			elements.add(new ContentInfoDataElement("content_location", contentLocation));
		if (resourceForkLocation != null)
			elements.add(new ContentInfoDataElement("resource_fork_location", resourceForkLocation));
		return elements.toArray(new ContentInfoDataElement[elements.size()]);
	}

	private static final ContentUrlInfoBuilderImpl s_instance = new ContentUrlInfoBuilderImpl();
	private static final IContentUrlInfoBuilder s_builder = new ContentUrlInfoBuilder();
}
