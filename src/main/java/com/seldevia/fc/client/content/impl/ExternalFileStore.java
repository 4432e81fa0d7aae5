package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;

/**
 * A store of type dm_extern_file: content kept in external files the server reads.
 */
@IntrinsicObject
public class ExternalFileStore extends ExternalStore
{
	/**
	 * Adds nothing to ExternalStore; it gives dm_extern_file a class of its own.
	 */
	public ExternalFileStore()
	{
	}
}
