package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;

/**
 * A store of type dm_filestore: content kept in files under the store's location on the server.
 */
@IntrinsicObject
public class FileStore extends Store
{
	/**
	 * Adds nothing to Store; it gives dm_filestore a class of its own.
	 */
	public FileStore()
	{
	}
}
