/*
 * Pairs content meta data with the request time, delta period and identification of one request,
 * and renders the request-level part of the signed text.
 */
package com.seldevia.fc.client.acs.impl.inbound.write.content;

import com.seldevia.fc.client.acs.impl.common.request.IAcsContentIdentification;

/**
 * Content meta data with the time of the request it goes into.
 */
public class ContentMetaDataPlus
{
	public ContentMetaDataPlus(ContentMetaData contentMetaData, String requestTime, String deltaPeriod, IAcsContentIdentification contentIdentification)
	{
		m_contentMetaData = contentMetaData;
		m_requestTime = requestTime;
		m_deltaPeriod = deltaPeriod;
		m_contentIdentification = contentIdentification;
	}

	public ContentMetaData getContentMetaData()
	{
		return m_contentMetaData;
	}

	public String getRequestTime()
	{
		return m_requestTime;
	}

	public String getDeltaPeriod()
	{
		return m_deltaPeriod;
	}

	public IAcsContentIdentification getContentIdentification()
	{
		return m_contentIdentification;
	}

	/**
	 * The command, repository, object and time, joined by the separator.
	 */
	public String getSignableCommonText(String separator)
	{
		String docbaseId = m_contentMetaData.getDocbaseId() == null ? "" : m_contentMetaData.getDocbaseId().getId();
		String objectId = m_contentMetaData.getObjectId() == null ? "" : m_contentMetaData.getObjectId().getId();
		// Five fields and four separators. Null repository or object ids become empty strings, but
		// the command must not be null. Example with "|", command cmd, no repository or object,
		// time t and period d: cmd|||t|d.
		return m_contentMetaData.getCommand().getName() + separator + docbaseId + separator + objectId + separator + m_requestTime + separator + m_deltaPeriod;
	}

	private final ContentMetaData m_contentMetaData;
	private final String m_requestTime;
	private final String m_deltaPeriod;
	private final IAcsContentIdentification m_contentIdentification;
}
