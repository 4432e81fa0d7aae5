/*
 * Factory contract for content-storage objects. Each new...StorageInfo method builds an
 * IContentStorageInfo for one storage kind: push, CA, turbo, parked or external.
 * newContentDataRelatedIds groups an object id, content id, format id and page number, and
 * newRepositoryResult pairs such a group with a storage info. The other methods create storers and
 * parked-content info, or query a store by id within a session.
 */
package com.seldevia.fc.client.content.internal;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public abstract interface IStorageApi
{
  public abstract IContentStorageInfo newPushStorageInfo(int dataTicket, int otherTicket, long contentSize, long otherSize, String encodedContentAttrs, String dataHash);

  public abstract IContentStorageInfo newCAStorageInfo(int dataTicket, int otherTicket, long contentSize, long otherSize, String encodedContentAttrs, String dataHash, String caHandle);

  /**
   * Unlike the push and CA forms, this takes no tickets, other size or hash, only size, attributes
   * and the turbo contents.
   */
  public abstract IContentStorageInfo newTurboStoreageInfo(long contentSize, String encodedContentAttrs, String turboContents);

  public abstract IContentStorageInfo newParkedStorageInfo(long contentSize, long otherSize, String encodedContentAttrs, AcsServerType serverType, String parkingServerConfigName, String parkedContentToken, String parkedOtherToken);

  /**
   * Gives the same kind of result as the overload above, but the server type, config name and
   * tokens come from a mover's ParkedResult.
   */
  public abstract IContentStorageInfo newParkedStorageInfo(long contentSize, long otherSize, IContentMover.ParkedResult parkedResult);

  public abstract IContentStorageInfo newExternalStorageInfo(String externalInfo);

  public abstract IContentDataRelatedIds newContentDataRelatedIds(IDfId objectId, IDfId contentId, IDfId formatId, int pageNumber);

  public abstract IContentStoreResult newRepositoryResult(IContentDataRelatedIds relatedIds, IContentStorageInfo storageInfo);

  public abstract IContentStorer newContentStorer(IDfSession session, IContentDataRelatedIds relatedIds, IContentStorerExtraData extraData, boolean flag)
    throws DfException;

  public abstract IParkedContentInfo newParkedContentInfo(AcsServerType serverType, String parkingServerConfigName, String parkedContentToken, String parkedOtherToken);

  /**
   * Both store queries need an open session and report failures as DfException.
   */
  public abstract String getStoreName(IDfSession session, IDfId storeId)
    throws DfException;

  public abstract boolean isDedupingEnabled(IDfSession session, IDfId storeId)
    throws DfException;
}
