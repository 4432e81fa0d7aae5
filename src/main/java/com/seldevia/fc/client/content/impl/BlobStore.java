package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;

/**
 * A store of type dm_blobstore: content kept in the repository database.
 */
@IntrinsicObject
public class BlobStore extends Store implements IBlobStore
{
	/**
	 * No behavior of its own; everything comes from Store.
	 */
	public BlobStore()
	{
	}
}
