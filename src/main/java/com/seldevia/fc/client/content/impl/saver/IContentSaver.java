package com.seldevia.fc.client.content.impl.saver;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.content.internal.IContentDataRelatedIds;
import com.seldevia.fc.client.content.internal.IContentStorerExtraData;
import com.seldevia.fc.common.DfException;

/**
 * Holds the content set on an object until it is saved, and stores it when the object is saved.
 */
public interface IContentSaver extends Cloneable
{
	/**
	 * Stores the content for the given ids. When directSaveRequired is set, or the saver cannot
	 * store it itself, the result may instead ask for a direct save through another saver.
	 */
	public abstract IContentSaveResult save(IDfSession session, IContentDataRelatedIds relatedIds, IContentStorerExtraData extraData, boolean directSaveRequired)
		throws DfException;

	/**
	 * True when the saver pushes the content over the repository connection itself.
	 */
	public abstract boolean isDirect();

	/**
	 * True when an other part (resource fork) is to be saved with the content.
	 */
	public abstract boolean hasOther();

	public abstract long getContentSize();

	public abstract long getOtherContentSize();

	public abstract String getClientHostName();

	public abstract String getClientPath();

	/**
	 * Declared here so callers can copy a saver through the interface, since Cloneable alone does
	 * not make clone public.
	 */
	public abstract Object clone();
}
