package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.common.DfException;

/**
 * A store of type dm_extern_free: external content reached through a storage class (such as
 * xml) that the store names.
 */
@IntrinsicObject
public class ExternalFreeStore extends ExternalStore implements IExternalFreeStore
{
	public ExternalFreeStore()
	{
	}

	public String getStorageClass() throws DfException
	{
		// Read from the store object's a_storage_class attribute.
		return getString("a_storage_class");
	}

	public boolean getIsWritable() throws DfException
	{
		// Read from the store object's a_is_writable attribute.
		return getBoolean("a_is_writable");
	}
}
