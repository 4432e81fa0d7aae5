package com.seldevia.fc.client.content.internal;

import java.util.Collection;

/**
 * Keys of the ACS cache entries that a content change made stale.
 */
public interface IACSCacheKeysHolder
{
	public abstract Collection<String> getCacheKeys();
}
