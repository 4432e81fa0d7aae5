package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.client.content.impl.storePicker.SaveAsNewStorePicker;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;
import java.util.Iterator;
import java.util.List;

public final class ContentManager {
    // the System Object that contains the content to be managed here.
    private final ISysObject m_object;

    /**
     * An instance of the ContentFinder class for this content manager.
     */
    private final ContentFinder m_contentFinder;

    /**
     * List of ContentPair objects specifying how check-in will be done.
     */
    private List<ContentPair> m_checkinList;

    /** List containing IContent objects to assist in a save as new. */
    private List<IContent> m_transferForSaveAsNewList;

    private boolean serverMayChangeContentBehindMyBack(IContent contentToCheck) throws DfException {
        // returns true if a move may occur
        return !contentToCheck.isNew()
               && m_object.isStorageTypeModified()
               && !m_object.getStorageType().equals(contentToCheck.getStore().getName());
    }

    public void checkin(ISysObject newObject) throws DfException {
        IDfId parentId = m_object.getObjectId();

        //loop through the Content objects managed by this Content Manager and
        //checkin a clone of each new Content object, copying over any
        //attributes which have changed in the new, cloned Content obj.
        for (ContentPair cp : m_checkinList) {
            IContent newContent = cp.getNewContent();
            newContent = (IContent) newContent.clone();
            final IContent parentContent = cp.getParentContent();

            if (!newContent.isDirty()) {
                // when the page has no modified attrs or content,
                // the link to the new object still has to be reflected on newContent.
                // The content may be moved when the storage type changed, so refetch in this case:
                if (serverMayChangeContentBehindMyBack(newContent)) {
                    newContent.fetch(null);
                }
                duplicateParentLinks(parentContent, parentId, newContent, newObject);
            } else if (newContent.isNew()) {
                changeParentLinks(newContent, parentId, newObject.getObjectId());
            } else {
                //revert the changes on the new content, link it to the new object
                //and copy over the changed attributes
                newContent.revert();
                duplicateParentLinks(parentContent, parentId, newContent, newObject);
                copyContentAttrsIfChanged(parentContent, newContent);
            }
            newContent.save(newObject);
        }
    }

    public void prepareForSaveAsNew(boolean skipInaccessible, boolean preTransfer) throws DfException {
        // nothing to prepare
    }

    public void transferContentForSaveAsNew(ISysObject newObject,
                                            boolean shareContent,
                                            boolean shareStorageAreas)
    throws
            DfException
    {
        if (m_object.getPageCount() != 0) {
            // Must have READ permit on content to save as new (or copy)
            m_object.checkPermission("READ");
            makeTransferForSaveAsNewList(newObject, shareContent, shareStorageAreas);
            // push the new contents in advance where needed
            for (IContent newContent : m_transferForSaveAsNewList) {
                prePushIfNeeded(newContent, newObject, m_object);
            }
        }
    }

    private void prePushIfNeeded(IContent contentToPush, ISysObject newParent, ISysObject operationSource)
    throws DfException {
        if (contentToPush.isNew()) {
            int parentIx = contentToPush.getParentIndex(newParent.getObjectId());
            if (parentIx == -1) {
                throw new IllegalStateException("Attempt to push unlinked contents");
            }
            boolean requireDirectPush = !operationSource.canBypassDfcForInboundContent(contentToPush.getFormat().getName(),
                                                                                       contentToPush.getPage(parentIx),
                                                                                       contentToPush.getPageModifier(parentIx));
            contentToPush.prePushIfNeeded(newParent, requireDirectPush);
        }
    }

    private void makeTransferForSaveAsNewList(ISysObject newObject, boolean shareContent, boolean shareStorageArea)
    throws
            DfException
    {
        m_transferForSaveAsNewList.clear();
        ISession session = m_object.getObjectSession();
        IDfId parentId   = m_object.getObjectId();
        boolean isDistributed =
                !newObject.getSession().
                        getDocbaseName().
                        equals(m_object.getSession().
                        getDocbaseName());
        SaveAsNewStorePicker picker =
                new SaveAsNewStorePicker(newObject,
                                         isDistributed,
                                         m_object.isStorageTypeModified());

        //get page 0
        IContent primaryParentContent = m_object.getContentsId().isNull()
                                        ? null
                                        : getContentNoPermissionCheck(null/*format*/, 0/*page*/, null, false);
        if (primaryParentContent != null) {
            addAContentToTransferListifNeeded(newObject,
                                              shareContent,
                                              shareStorageArea,
                                              parentId,
                                              isDistributed,
                                              picker,
                                              primaryParentContent);
        }

        for (Iterator iter = m_contentFinder.getAllContent(session); iter.hasNext();) {
            IContent parentContent = (IContent) iter.next();
            if (parentContent != primaryParentContent) {
                addAContentToTransferListifNeeded(newObject,
                                                  shareContent,
                                                  shareStorageArea,
                                                  parentId,
                                                  isDistributed,
                                                  picker,
                                                  parentContent);
            }
        }
    }

    /**
     * The method <code>addAContentToTransferListifNeeded</code>
     * adds a shared clone or a copy of a parent content to the save-as-new
     * transfer list if the content needs to be transferred.
     */
    private void addAContentToTransferListifNeeded(ISysObject newObject,
                                                   boolean shareContent,
                                                   boolean shareStorageAreas,
                                                   IDfId oldObjId,
                                                   boolean isDistributed,
                                                   SaveAsNewStorePicker picker,
                                                   IContent parentContent)
    throws
            DfException
    {
        if (parentContent.isParent(oldObjId)
            && !skipContentForCheckinAndSaveAsNew(oldObjId, parentContent)) {
            //Put available content onto the transition list.
            parentContent.checkContentIsAvailable();

            IContent newContent = null;
            boolean canShare = (shareContent && !isDistributed);
            if (canShare && !parentContent.isDirty()) {
                // same object id
                newContent = (IContent) parentContent.clone();
                newContent.revert();
                duplicateParentLinks(parentContent, oldObjId, newContent, newObject);
                if (parentContent.getStore().isRetentionEnabled() && m_object.getRetainerCount() == 0) {
                    newObject.setRetainUntilDate(m_object.getRetainUntilDate());
                }
            } else {
                newContent = copyContentForSaveAsNew(parentContent, newObject, shareStorageAreas, isDistributed);
                duplicateParentLinks(parentContent, oldObjId, newContent, newObject);
                fixFormatIfNeeded(newObject, newContent);
                picker.determineStore(parentContent, newContent, shareStorageAreas);
                if (parentContent.getObjectId().equals(m_object.getContentsId())) {
                    newObject.setContentsId(newContent.getObjectId());
                    newObject.setContentSize(newContent.getContentSize());
                }
                newContent.setUnsavedRetentionForServer(m_object);
            }
            setParentRetainUntil(newObject, newContent);
            m_transferForSaveAsNewList.add(newContent);
        }
    }

    private void setParentRetainUntil(ISysObject parent, IContent c) throws DfException {
        if (c.isParent(parent.getObjectId()) && !parent.isUnmaterializedLightObject()) {
            IDfTime ur = c.getUnsavedRetentionForServer();
            if (ur != null) {
                parent.setRetainUntilDate(ur);
            }
        }
    }
}
