package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.client.content.internal.IContentDataRelatedIds;
import com.seldevia.fc.client.content.internal.IContentStorerExtraData;

/**
 * Pushes content to one store. Each content goes startPush, pushData, pushOther; close releases
 * the pusher on the server.
 */
interface IPusher
{
	/**
	 * A new chain is started for each content. The pusher stays open across contents until close.
	 */
	public abstract IPushStep1 startPush(IContentDataRelatedIds relatedIds, IContentStorerExtraData extraData);

	public abstract void close();
}
