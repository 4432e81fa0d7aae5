/*
 * Adds store operations for content on top of the public IDfStore and IPersistentObject. These
 * operations open a ContentInputStream for an IContent, build an IContentStorer, answer retention
 * questions and find a path. makeContentStorerExtraData returns the IContentStorerExtraData that
 * newContentStorer takes, next to an IContentDataRelatedIds such as ContentDataRelatedIds. The
 * interface redeclares setStatus from IDfStore and adds setUseMaskAfter and setComponentId, whose
 * values IDfStore exposes only through getters.
 */
package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.client.content.IDfStore;
import com.seldevia.fc.client.content.internal.IContentDataRelatedIds;
import com.seldevia.fc.client.content.internal.IContentStoreResult;
import com.seldevia.fc.client.content.internal.IContentStorer;
import com.seldevia.fc.client.content.internal.IContentStorerExtraData;
import com.seldevia.fc.client.impl.IPersistentObject;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;

public interface IStore
	extends IPersistentObject, IDfStore
{

	public abstract boolean isContentImmutable()
		throws DfException;

	public abstract boolean isRetentionEnabled()
		throws DfException;

	public abstract ContentInputStream getStream(IContent content, IDfId id, boolean firstOption, boolean secondOption)
		throws DfException;

	/**
	 * Every argument of this method besides the session and the boolean can come from this
	 * package: the ids from a ContentDataRelatedIds and the extra data from
	 * makeContentStorerExtraData.
	 */
	public abstract IContentStorer newContentStorer(ISession session, IContentDataRelatedIds relatedIds, IContentStorerExtraData extraData, boolean option)
		throws DfException;

	public abstract void setUseMaskAfter(int useMaskAfter)
		throws DfException;

	public abstract void setComponentId(int index, IDfId componentId)
		throws DfException;

	public abstract void setStatus(int status)
		throws DfException;

	public abstract IContentStorerExtraData makeContentStorerExtraData(ISysObject sysObject, IContent content)
		throws DfException;

	public abstract void pushContentAttrsToStore(ISysObject sysObject, IContent content)
		throws DfException;

	public abstract String getPath(ISysObject sysObject, IContent content, boolean option)
		throws DfException;

	public abstract boolean onlyPushInContentXact()
		throws DfException;

	public abstract void updateContentForStoreResult(IContent content, IContentStoreResult storeResult)
		throws DfException;

	public abstract String getRetentionAttrName()
		throws DfException;

	/**
	 * Takes an IContent and returns an IDfTime, the same type that
	 * IContent.getUnsavedRetentionForServer returns.
	 */
	public abstract IDfTime calculateRetentionForServer(IContent content)
		throws DfException;

	public abstract void ckNotPushedGetfileSupport()
		throws DfException;

	public abstract void verifyStoreSetContent()
		throws DfException;

	public abstract boolean canFetchOfflineContent()
		throws DfException;
}
