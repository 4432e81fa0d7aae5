package com.seldevia.fc.client.content.internal;

/**
 * What storing one content produced: the ids it was stored for, and where and how it was stored.
 */
public interface IContentStoreResult
{
	public abstract IContentDataRelatedIds getContentDataRelatedIds();

	public abstract IContentStorageInfo getContentStorageInfo();
}
