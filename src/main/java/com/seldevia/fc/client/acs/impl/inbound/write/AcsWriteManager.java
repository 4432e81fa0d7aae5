/*
 * Builds, for one piece of content, a signed write request per ACS server of its repository.
 * getRequests resolves the repository's session and walks its ACS servers, skipping those that
 * cannot write or that fail the optional filter. For each remaining server it signs a data request
 * and, when there is a resource fork, a resource request. The data elements and the filter come
 * from setters and must be set before getRequests to take effect. Any DfException empties the
 * result, and an empty result throws when the constructor asked for a server to be present.
 */
package com.seldevia.fc.client.acs.impl.inbound.write;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.acs.impl.AcsFactory;
import com.seldevia.fc.client.acs.impl.DfAcsLogger;
import com.seldevia.fc.client.acs.impl.IDfAcsTransferPreferencesImmutable;
import com.seldevia.fc.client.acs.impl.common.config.cache.DocbaseAcsInfo;
import com.seldevia.fc.client.acs.impl.common.config.cache.IAcsServerBaseInfo;
import com.seldevia.fc.client.acs.impl.common.content.ContentInfoDataElement;
import com.seldevia.fc.client.acs.impl.common.request.impl.AcsBaseContentIdentification;
import com.seldevia.fc.client.acs.impl.common.request.impl.AcsUrlContentRequestHandler;
import com.seldevia.fc.client.acs.impl.common.sign.DigSigManager;
import com.seldevia.fc.client.acs.impl.common.util.AcsStringUtil;
import com.seldevia.fc.client.acs.impl.common.util.TimeUtil;
import com.seldevia.fc.client.acs.impl.inbound.write.content.AcsWriteContentInfo;
import com.seldevia.fc.client.acs.impl.inbound.write.content.AcsWriteContentInfoFilter;
import com.seldevia.fc.client.acs.impl.inbound.write.content.ContentMetaData;
import com.seldevia.fc.client.acs.impl.inbound.write.content.ContentMetaDataPlus;
import com.seldevia.fc.client.acs.impl.inbound.write.request.AcsWriteContentRequest;
import com.seldevia.fc.client.acs.impl.inbound.write.request.AcsWriteRequest;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfRuntimeException;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the signed write requests for one content: one per ACS server of the repository that
 * can write and passes the filter, unless the transfer preferences turn ACS transfer down.
 */
public class AcsWriteManager
{
	public AcsWriteManager(ContentMetaData contentMetaData, IDfAcsTransferPreferencesImmutable transferPreferences, boolean failIfAcsServerIsNotPresent)
	{
		m_contentMetaData = contentMetaData;
		m_transferPreferences = transferPreferences;
		m_failIfAcsServerIsNotPresent = failIfAcsServerIsNotPresent;
	}

	public void setElements(ContentInfoDataElement elements[])
	{
		m_elements = elements;
	}

	public void setFilter(AcsWriteContentInfoFilter filter)
	{
		m_filter = filter;
	}

	/**
	 * An error while building them leaves no requests. When a server is required, having none
	 * fails.
	 */
	public AcsWriteRequest[] getRequests(IDfSession session)
	{
		List<AcsWriteRequest> requests = new ArrayList<AcsWriteRequest>();
		// Missing preferences count as preferring ACS. When ACS is not preferred, the loop below
		// still runs but skips every server, so the result is empty.
		boolean acsPreferred = m_transferPreferences == null || m_transferPreferences.isAcsTransferPreferred();
		try
		{
			// Without a docbase id the caller's own session is used. It must then be an ISession,
			// or the cast throws a ClassCastException that is not caught below.
			ISession docbaseSession = m_contentMetaData.getDocbaseId() == null ? (ISession)session
					: AcsFactory.getRelatedSession(session, m_contentMetaData.getDocbaseId());
			// One handler is shared by every request built in this call.
			AcsUrlContentRequestHandler handler = new AcsUrlContentRequestHandler();
			for (IAcsServerBaseInfo server : DocbaseAcsInfo.getInstance(docbaseSession).getAcsServers())
			{
				if (!acsPreferred || !server.isWriteEnabled())
					continue;
				AcsWriteContentInfo dataInfo = newContentInfo(server, MODE_DATA);
				// The filter sees only the data info, and a resource request is built only for
				// servers whose data info passed. Example: with three servers, one of them not
				// write-enabled, and a filter on acs2, one request results.
				if (m_filter != null && !m_filter.accept(dataInfo))
					continue;
				AcsWriteContentRequest data = new AcsWriteContentRequest(dataInfo, handler);
				DigSigManager.sign(docbaseSession, data, dataInfo);
				AcsWriteContentRequest resource = null;
				if (m_contentMetaData.getResourceForkLength() > 0)
				{
					AcsWriteContentInfo resourceInfo = newContentInfo(server, MODE_RESOURCE);
					resource = new AcsWriteContentRequest(resourceInfo, handler);
					DigSigManager.sign(docbaseSession, resource, resourceInfo);
				}
				requests.add(new AcsWriteRequest(data, resource));
			}
		}
		catch (DfException e)
		{
			DfAcsLogger.error("DFC_ACS_WRITE_REQUEST_ERROR", new Object[] {m_contentMetaData.getContentObjectId()}, e);
			// Cleared so that a failure part way through never returns requests for only some
			// servers.
			requests.clear();
		}
		if (requests.isEmpty() && m_failIfAcsServerIsNotPresent)
			throw new DfRuntimeException("No ACS server can write content " + m_contentMetaData.getContentObjectId());
		return requests.toArray(new AcsWriteRequest[requests.size()]);
	}

	private AcsWriteContentInfo newContentInfo(IAcsServerBaseInfo server, int mode)
	{
		String identification = AcsStringUtil.toString("contentId", String.valueOf(m_contentMetaData.getContentObjectId())) + ", "
				+ AcsStringUtil.toString("serverName", server.getServerName());
		ContentMetaDataPlus plus = new ContentMetaDataPlus(m_contentMetaData, TimeUtil.getRequestTime(), TimeUtil.getDeltaPeriod(),
				new AcsBaseContentIdentification(identification));
		AcsWriteContentInfo info = new AcsWriteContentInfo(plus, server, 0, mode, null);
		// The same element array is added to every info this manager builds; null adds none.
		if (m_elements != null)
			info.add(m_elements);
		return info;
	}

	/**
	 * Passed as the mode argument to tell the data request from the resource-fork request.
	 */
	private static final int MODE_DATA = 0;
	private static final int MODE_RESOURCE = 1;
	private final ContentMetaData m_contentMetaData;
	private final IDfAcsTransferPreferencesImmutable m_transferPreferences;
	private final boolean m_failIfAcsServerIsNotPresent;
	private ContentInfoDataElement m_elements[];
	private AcsWriteContentInfoFilter m_filter;
}
