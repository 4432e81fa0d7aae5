/*
 * Carries what is needed to read one content of an object page through one server: the request
 * details kept as fields, the named values that go into the request as data elements, and the
 * three pieces of text the request signature is built from. The copy constructor gives the same
 * content through another server, keeping every field.
 */
package com.seldevia.fc.client.acs.impl.outbound.export.content;

import com.seldevia.fc.client.acs.impl.common.config.cache.IAcsServerBaseInfo;
import com.seldevia.fc.client.acs.impl.common.content.ContentInfoDataElement;
import com.seldevia.fc.client.acs.impl.common.content.IAcsContentInfo;
import com.seldevia.fc.client.acs.impl.common.content.IAcsSignableContentInfo;
import com.seldevia.fc.client.acs.impl.common.info.AcsContentInfoBase;
import com.seldevia.fc.client.acs.impl.common.request.IAcsContentIdentification;
import com.seldevia.fc.client.acs.impl.common.util.AcsStringUtil;
import com.seldevia.fc.client.acs.internal.IAcsUrlCommand;
import com.seldevia.fc.client.acs.internal.acs.IAcsUrlExportContentInfo;
import com.seldevia.fc.common.IDfId;

/**
 * One content (data or resource fork) of an object page to be read through one server. What
 * names the content goes into the request as signable elements.
 */
public class AcsExportContentInfo extends AcsContentInfoBase implements IAcsContentInfo, IAcsUrlExportContentInfo, IAcsSignableContentInfo
{
	public AcsExportContentInfo(IAcsUrlCommand command, IDfId objectId, String format, int pageNumber, String pageModifier, String requestTime,
			String deltaPeriod, String cacheId, String basePath, String fileInfo, IAcsServerBaseInfo serverBaseInfo, int proximity, int mode, long length,
			String mimeType, String attribute, IAcsContentIdentification contentIdentification)
	{
		super(serverBaseInfo, proximity, mode, null);
		m_command = command;
		m_objectId = objectId;
		m_format = format;
		m_pageNumber = pageNumber;
		m_pageModifier = pageModifier;
		m_requestTime = requestTime;
		m_deltaPeriod = deltaPeriod;
		m_length = length;
		m_mimeType = mimeType;
		m_attribute = attribute;
		m_contentIdentification = contentIdentification;
		// cacheId, basePath and fileInfo are kept only as data elements, not as fields.
		add(new ContentInfoDataElement("format", format));
		add(new ContentInfoDataElement("page", String.valueOf(pageNumber)));
		// A null or blank modifier, such as "  ", leaves the pageModifier element out rather than
		// sending an empty one.
		if (pageModifier != null && pageModifier.trim().length() > 0)
			add(new ContentInfoDataElement("pageModifier", pageModifier));
		add(new ContentInfoDataElement("cacheId", cacheId));
		add(new ContentInfoDataElement("basePath", basePath));
		add(new ContentInfoDataElement("fileInfo", fileInfo));
	}

	/**
	 * The same content read through another server.
	 */
	public AcsExportContentInfo(AcsExportContentInfo other, IAcsServerBaseInfo serverBaseInfo)
	{
		// Adds no data elements itself, unlike the first constructor.
		super(other, serverBaseInfo);
		m_command = other.m_command;
		m_objectId = other.m_objectId;
		m_format = other.m_format;
		m_pageNumber = other.m_pageNumber;
		m_pageModifier = other.m_pageModifier;
		m_requestTime = other.m_requestTime;
		m_deltaPeriod = other.m_deltaPeriod;
		m_length = other.m_length;
		m_mimeType = other.m_mimeType;
		m_attribute = other.m_attribute;
		m_contentIdentification = other.m_contentIdentification;
	}

	public IAcsUrlCommand getCommand()
	{
		return m_command;
	}

	public IDfId getObjectId()
	{
		return m_objectId;
	}

	public String getFormat()
	{
		return m_format;
	}

	public String getPageModifier()
	{
		return m_pageModifier;
	}

	public String getRequestTime()
	{
		return m_requestTime;
	}

	public String getDeltaPeriod()
	{
		return m_deltaPeriod;
	}

	public long getLength()
	{
		return m_length;
	}

	public String getMimeType()
	{
		return m_mimeType;
	}

	public IAcsContentIdentification getContentIdentification()
	{
		return m_contentIdentification;
	}

	public String getSignableText(String separator)
	{
		// Text tied to this server: the mode, then the trimmed server name; with separator ":" and
		// mode 0 on a server named acs1, this gives "0:acs1".
		return getMode() + separator + AcsStringUtil.trim(getServerBaseInfo().getServerName());
	}

	public String getSignableCommonText(String separator)
	{
		// Text shared by every server's copy of the request, since none of these four values
		// depends on the server: command name, object id, request time and delta period.
		return m_command.getName() + separator + m_objectId.getId() + separator + m_requestTime + separator + m_deltaPeriod;
	}

	public String getSignableAdditionalData(String separator, int majorVersion)
	{
		// The length and the trimmed attribute lead the data, and addSignableDataElements then
		// takes it with the same separator.
		String data = String.valueOf(m_length) + separator + AcsStringUtil.trim(m_attribute);
		return addSignableDataElements(data, separator);
	}

	private final IAcsUrlCommand m_command;
	private final IDfId m_objectId;
	private final String m_format;
	private final int m_pageNumber;
	private final String m_pageModifier;
	private final String m_requestTime;
	private final String m_deltaPeriod;
	/**
	 * Also fixes the request size in DfAcsContentRequest, where a length of zero means no second
	 * server is asked.
	 */
	private final long m_length;
	private final String m_mimeType;
	private final String m_attribute;
	private final IAcsContentIdentification m_contentIdentification;
}
