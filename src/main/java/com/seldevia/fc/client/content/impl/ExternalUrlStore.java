package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;

/**
 * A store of type dm_extern_url: content reached through a URL.
 */
@IntrinsicObject
public class ExternalUrlStore extends ExternalStore
{
	/**
	 * Adds nothing to ExternalStore; it gives dm_extern_url a class of its own.
	 */
	public ExternalUrlStore()
	{
	}
}
