/*
 * Declares a persistent content store that extends IPersistentObject and IDfStore, and every
 * method declares DfException. It serves a content's stream, and it builds an IContentStorer from
 * a session, an IContentDataRelatedIds and an IContentStorerExtraData, which
 * makeContentStorerExtraData produces from a sysobject and a content. It also reports immutability
 * and retention settings and computes a retention time per content.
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

public interface IStore extends IPersistentObject, IDfStore
{

    public boolean isContentImmutable() throws DfException;

    public boolean isRetentionEnabled() throws DfException;

    /**
     * The isGetFile flag here is also taken by newContentStorer and getPath.
     */
    public ContentInputStream getStream(IContent c, IDfId streamId, boolean isGetFile, boolean isOfflineGetRequest) throws DfException;

    public IContentStorer newContentStorer(ISession session, IContentDataRelatedIds relatedIds, IContentStorerExtraData extraData, boolean isGetFile) throws DfException;

    public void setUseMaskAfter(int auseMask) throws DfException;

    public void setComponentId(int i, IDfId id) throws DfException;

    public void setStatus(int status) throws DfException;

    /**
     * Produces the extra-data type that newContentStorer accepts as an argument.
     */
    public IContentStorerExtraData makeContentStorerExtraData(ISysObject sysObject, IContent content) throws DfException;

    public void pushContentAttrsToStore(ISysObject sysObject, IContent content) throws DfException;

    public String getPath(ISysObject sysObject, IContent content, boolean isGetFile) throws DfException;

    public boolean onlyPushInContentXact() throws DfException;

    /**
     * Consumes the same IContentStoreResult type that IContent.recordStoreResult records.
     */
    public void updateContentForStoreResult(IContent content, IContentStoreResult storeResult) throws DfException;

    public String getRetentionAttrName() throws DfException;

    /**
     * Returns an IDfTime, the same type as IContent.getUnsavedRetentionForServer.
     */
    public IDfTime calculateRetentionForServer(IContent content) throws DfException;

    public void ckNotPushedGetfileSupport() throws DfException;

    public void verifyStoreSetContent() throws DfException;

    public boolean canFetchOfflineContent() throws DfException;
}
