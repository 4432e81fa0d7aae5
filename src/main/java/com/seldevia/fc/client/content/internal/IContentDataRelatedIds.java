package com.seldevia.fc.client.content.internal;

import com.seldevia.fc.common.IDfId;

/**
 * The ids a content store operation needs: the content object, its format, the store it goes
 * to, and the partition of its parent.
 */
public interface IContentDataRelatedIds
{
	public abstract IDfId getContentObjectId();

	public abstract IDfId getFormatId();

	public abstract IDfId getStoreId();

	/**
	 * The partition of the parent object, not of the content object.
	 */
	public abstract int getPartition();
}
