package com.seldevia.fc.client.content.impl.saver;

import com.seldevia.fc.client.content.internal.IContentStoreResult;

/**
 * Outcome of IContentSaver.save: either the content was stored (getStoreResult), or it must be
 * saved directly by the saver getDirectContentSaver returns.
 */
public interface IContentSaveResult
{
	/**
	 * When true, getStoreResult is null and getDirectContentSaver gives the saver to use.
	 */
	public abstract boolean isDirectSaveNeeded();

	public abstract IContentStoreResult getStoreResult();

	public abstract IContentSaver getDirectContentSaver();
}
