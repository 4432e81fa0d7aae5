/*
 * Factory methods that build IContentStorageInfo values for push, CA, turbo, parked and external
 * storage, along with related-id bundles, store results, content storers and parked-content info,
 * plus two store lookups by id within a session. newRepositoryResult takes a related-ids bundle
 * and a storage info, so both are built first through the other factory methods.
 */
package com.seldevia.fc.client.content.internal;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public interface IStorageApi {
    IContentStorageInfo newPushStorageInfo(int dataTicket, int otherTicket, long contentSize, long otherSize, String encodedContentAttrs, String dataHash);

    IContentStorageInfo newCAStorageInfo(int dataTicket, int otherTicket, long contentSize, long otherSize, String encodedContentAttrs, String dataHash, String caHandle);

    /**
     * Turbo storage info takes no tickets, other size, hash or handle; it takes only the content
     * size, the encoded attributes and the turbo contents.
     */
    IContentStorageInfo newTurboStoreageInfo(long contentSize, String encodedContentAttrs, String turboContents);

    IContentStorageInfo newParkedStorageInfo(long contentSize, long otherSize, String parkingServerConfigName, AcsServerType serverType, String parkedContentToken, String parkedOtherToken,
                                             String encodedContentAttrs);

    /**
     * Overload that takes the parking details from a mover's ParkedResult instead of separate
     * server, type and token arguments, and takes no encoded attributes.
     */
    IContentStorageInfo newParkedStorageInfo(long contentSize, long otherSize, IContentMover.ParkedResult parkedResult);

    IContentStorageInfo newExternalStorageInfo(String contentAttrs);

    IContentDataRelatedIds newContentDataRelatedIds(IDfId contentId, IDfId objectId, IDfId formatId, int pageNumber);

    IContentStoreResult newRepositoryResult(IContentDataRelatedIds relatedIds, IContentStorageInfo storageInfo);

    IContentStorer newContentStorer(IDfSession session, IContentDataRelatedIds relatedIds, IContentStorerExtraData extraData, boolean option)
            throws DfException;

    IParkedContentInfo newParkedContentInfo(AcsServerType serverType, String serverConfigName, String contentToken, String otherToken);

    /**
     * Both store lookups resolve the store through the given session and may throw DfException.
     */
    String getStoreName(IDfSession session, IDfId storeId) throws DfException;

    boolean isDedupingEnabled(IDfSession session, IDfId storeId) throws DfException;
}
