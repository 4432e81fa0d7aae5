package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.common.DfException;

/**
 * An external free store (dm_extern_free), whose content is reached through a storage class
 * such as xml.
 */
public interface IExternalFreeStore extends IStore
{
	/**
	 * ExternalFreeStore reads this from a_is_writable.
	 */
	public abstract boolean getIsWritable()
		throws DfException;

	public abstract String getStorageClass()
		throws DfException;
}
