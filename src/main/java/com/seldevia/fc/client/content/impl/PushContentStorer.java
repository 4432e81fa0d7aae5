/*
 * Each store call runs one whole push, startPush then pushData then pushOther, and returns what
 * pushOther yields; close releases the pusher on the server.
 */
package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.client.content.internal.IContentDataRelatedIds;
import com.seldevia.fc.client.content.internal.IContentSource;
import com.seldevia.fc.client.content.internal.IContentStoreResult;
import com.seldevia.fc.client.content.internal.IContentStorer;
import com.seldevia.fc.client.content.internal.IContentStorerExtraData;
import com.seldevia.fc.common.DfException;

/**
 * Stores content by pushing it over the repository connection with a pusher made for one store.
 */
class PushContentStorer implements IContentStorer
{
	PushContentStorer(IPusher pusher, IContentDataRelatedIds relatedIds, IContentStorerExtraData extraData)
	{
		m_pusher = pusher;
		m_relatedIds = relatedIds;
		m_extraData = extraData;
	}

	public IContentStoreResult store(IContentSource source, long size, IContentSource otherSource, long otherSize)
		throws DfException
	{
		// Every call reuses the ids and extra data given at construction; a null otherSource is
		// passed on as it is, and then only the main data is stored.
		IPushStep2 dataPushed = m_pusher.startPush(m_relatedIds, m_extraData).pushData(source, size);
		return dataPushed.pushOther(otherSource, otherSize);
	}

	public void close()
	{
		// Calls made after this go to a pusher already released on the server.
		m_pusher.close();
	}

	private final IPusher m_pusher;
	private final IContentDataRelatedIds m_relatedIds;
	private final IContentStorerExtraData m_extraData;
}
