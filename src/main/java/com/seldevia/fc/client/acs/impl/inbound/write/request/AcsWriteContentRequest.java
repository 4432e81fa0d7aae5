/*
 * Wraps one write content info as a content request: the length goes to the base class, and
 * getContentInfo exposes the info through an IAcsContentInfo view.
 */
package com.seldevia.fc.client.acs.impl.inbound.write.request;

import com.seldevia.fc.client.acs.impl.common.config.cache.IAcsServerBaseInfo;
import com.seldevia.fc.client.acs.impl.common.content.IAcsContentInfo;
import com.seldevia.fc.client.acs.impl.common.request.impl.AcsContentRequestBase2;
import com.seldevia.fc.client.acs.impl.inbound.write.content.AcsWriteContentInfo;
import com.seldevia.fc.client.acs.internal.IAcsUrlCommand;
import com.seldevia.fc.client.acs.internal.IContentInfoDataElement;
import com.seldevia.fc.client.acs.internal.IDfAcsContentRequestHandler;
import com.seldevia.fc.client.acs.internal.IDocbaseId;
import com.seldevia.fc.common.IDfId;
import java.util.Iterator;

/**
 * The request to write one content (data or resource fork) through an ACS server.
 */
public class AcsWriteContentRequest extends AcsContentRequestBase2
{
	public AcsWriteContentRequest(AcsWriteContentInfo contentInfo, IDfAcsContentRequestHandler acsContentRequestHandler)
	{
		// The length is taken from the info once, at construction.
		super(acsContentRequestHandler, contentInfo.getLength(), null);
		m_contentInfo = contentInfo;
	}

	public AcsWriteContentInfo getWriteContentInfo()
	{
		return m_contentInfo;
	}

	public IDocbaseId getDocbaseId()
	{
		return m_contentInfo.getDocbaseId();
	}

	protected IAcsContentInfo getContentInfo()
	{
		// A new view is made on each call, but every method forwards to m_contentInfo when called.
		// The view therefore always shows the info's current state, and add changes the info
		// itself.
		return new IAcsContentInfo() {
			public IAcsUrlCommand getCommand()
			{
				return m_contentInfo.getCommand();
			}

			public IAcsServerBaseInfo getServerBaseInfo()
			{
				return m_contentInfo.getServerBaseInfo();
			}

			public IAcsServerBaseInfo getAcsServerBaseInfo()
			{
				return m_contentInfo.getAcsServerBaseInfo();
			}

			public long getLength()
			{
				return m_contentInfo.getLength();
			}

			public IDfId getObjectId()
			{
				// The view's object id is the content object's id, not the id of the object the
				// content belongs to.
				return m_contentInfo.getContentObjectId();
			}

			public String getRequestTime()
			{
				return m_contentInfo.getRequestTime();
			}

			public String getDeltaPeriod()
			{
				return m_contentInfo.getDeltaPeriod();
			}

			public int getProximity()
			{
				return m_contentInfo.getProximity();
			}

			public int getMode()
			{
				return m_contentInfo.getMode();
			}

			public String getHashCode()
			{
				return m_contentInfo.getHashCode();
			}

			public void add(IContentInfoDataElement dataElement)
			{
				m_contentInfo.add(dataElement);
			}

			public Iterator<IContentInfoDataElement> contentInfoDataElementIterator()
			{
				return m_contentInfo.contentInfoDataElementIterator();
			}
		};
	}

	private final AcsWriteContentInfo m_contentInfo;
}
