package com.seldevia.fc.client.content.internal;

import com.seldevia.fc.common.DfException;

/**
 * Stores one content (and its optional other part, the resource fork) into the store it was made
 * for. close releases what the storer holds on the server.
 */
public interface IContentStorer
{
	/**
	 * otherSource may be null when there is no other part.
	 */
	public abstract IContentStoreResult store(IContentSource source, long size, IContentSource otherSource, long otherSize)
		throws DfException;

	/**
	 * Call when the storer is no longer needed, also after store threw, so nothing stays held on
	 * the server.
	 */
	public abstract void close();
}
