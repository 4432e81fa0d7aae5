package com.seldevia.fc.client.content.internal;

import com.seldevia.fc.client.impl.typeddata.ITypedData;

/**
 * Store specific values sent with a push (for instance the retention a retention store needs).
 */
public interface IContentStorerExtraData
{
	public abstract ITypedData getExtraData();
}
