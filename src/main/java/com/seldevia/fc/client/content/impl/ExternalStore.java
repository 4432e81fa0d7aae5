package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;

/**
 * A store of type dm_extern_store: content kept outside the repository, reached by the server through a plug-in.
 */
@IntrinsicObject
public class ExternalStore extends Store
{
	/**
	 * Adds nothing to Store; the subclasses name the kinds of external store.
	 */
	public ExternalStore()
	{
	}
}
