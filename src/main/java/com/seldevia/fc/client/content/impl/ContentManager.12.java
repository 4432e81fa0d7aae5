package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.client.content.impl.saver.ContentSaverFactory;
import com.seldevia.fc.client.content.impl.saver.IContentSaver;
import com.seldevia.fc.client.content.impl.storePicker.CheckinStorePicker;
import com.seldevia.fc.client.impl.IFormat;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;
import java.util.Iterator;
import java.util.List;

public final class ContentManager {
    private final ISysObject m_object;
    private final ContentFinder m_contentFinder;
    private List<ContentPair> m_checkinList;

    public void setRetainUntil(String storeName, IDfTime retentionDate, String retentionAttrName)
            throws DfException {
        Iterator iter = getAllContent();
        while (iter.hasNext()) {
            IContent c = (IContent) iter.next();
            c.setTimeContentAttribute(retentionAttrName, retentionDate);
        }
        setSetRetainUntilStoreName(storeName);
    }

    private IContent copyContentForSaveAsNew(IContent source, ISysObject target, boolean newKeepLinks,
            boolean promote) throws DfException {
        ISession session = target.getObjectSession();

        IFormat format = source.getFormat();
        if (promote) {
            format = (IFormat) session.getFormat(format.getName());
        }
        IContent content = (IContent) session.newObject("dmr_content");
        content.setRendition(source.getRendition());
        content.setFormat(format);
        content.setFullFormat(source.getFullFormat());
        content.setSetClient(source.getSetClient());

        if (source.isNew()) {
            content.setContentSaver((IContentSaver) source.getContentSaver().clone());
        } else {
            String dataTicket = getFile(null, source, false);
            String viewDataTicket = null;
            if (source.hasOther()) {
                viewDataTicket = getFile(null, source, true);
            }
            ContentSaverFactory factory = ContentSaverFactory.getInstance();
            IContentSaver saver = factory.newDirectContentSaver(dataTicket, viewDataTicket, source.getSetClient(),
                    source.getSetFile());
            content.setContentSaver(saver);
        }

        copyContentAttrs(source, content);
        return content;
    }

    private void duplicateParentLinks(IContent content, IDfId oldParentId, IContent otherContent, ISysObject parent)
            throws DfException {
        int oldParentCount = content.getParentCount();
        int newParentCount = 0;

        for (int i = oldParentCount - 1; i >= 0; i--) {
            if (content.getParentId(i).equals(oldParentId)) {
                otherContent.link(parent, content.getPage(i), content.getPageModifier(i));
                newParentCount++;
            }
        }
    }

    private void changeParentLinks(IContent content, IDfId oldParentId, IDfId newParentId) throws DfException {
        int parentCount = content.getParentCount();
        for (int i = parentCount - 1; i >= 0; i--) {
            if (content.getParentId(i).equals(oldParentId)) {
                content.setParentId(i, newParentId);
            }
        }
    }

    private void copyContentAttrsIfChanged(IContent srcContent, IContent dstContent) throws DfException {
        if (srcContent.isContentAttrsModified()) {
            copyContentAttrs(srcContent, dstContent);
        }
    }

    private void copyContentAttrs(IContent srcContent, IContent dstContent) throws DfException {
        dstContent.resetContentAttrs();
        srcContent.copyContentAttrs(dstContent);
    }

    // True if any page this content is linked to is not accessible on the object
    private boolean skipContentForCheckinAndSaveAsNew(IDfId parentId, IContent content) throws DfException {
        for (int i = content.getParentCount() - 1; i >= 0; i--) {
            if (!m_object.isContentAccessSupported(true, content.getPage(i))) {
                return true;
            }
        }
        return false;
    }

    public IDfTime prepareForCheckin() throws DfException {
        if (m_object.getPageCount() == 0) {
            return null;
        }
        m_checkinList.clear();
        m_object.checkPermission("READ");
        ISession session = m_object.getObjectSession();

        IDfId parentId = m_object.getObjectId();
        RetainUntilAccumulator retentionAccumulator = new RetainUntilAccumulator(null);
        CheckinStorePicker storePicker = new CheckinStorePicker(m_object);

        IContent primaryContent = null;
        if (!m_object.getContentsId().isNull()) {
            primaryContent = getContentNoPermissionCheck(null, 0, null, false);
        }
        if (primaryContent != null) {
            prepareAContentForCheckin(parentId, retentionAccumulator, storePicker, primaryContent);
        }
        Iterator i = m_contentFinder.getAllContent(session);
        while (i.hasNext()) {
            IContent content = (IContent) i.next();
            if (primaryContent != content) {
                prepareAContentForCheckin(parentId, retentionAccumulator, storePicker, content);
            }
        }

        return retentionAccumulator.get();
    }

    private void prepareAContentForCheckin(IDfId parentId, RetainUntilAccumulator retentionAccumulator,
            CheckinStorePicker storePicker, IContent content) throws DfException {
        if (skipContentForCheckinAndSaveAsNew(parentId, content)) {
            return;
        }
        if (!content.isParent(m_object.getObjectId())) {
            return;
        }

        IContent newContent = (IContent) content.clone();
        fixFormatIfNeeded(m_object, newContent);
        storePicker.determineStore(newContent);
        newContent.setUnsavedRetentionForServer(m_object);
        retentionAccumulator.update(newContent.getUnsavedRetentionForServer());
        if (!newContent.isNew() && newContent.getStore().isRetentionEnabled() && m_object.getRetainerCount() == 0) {
            retentionAccumulator.update(m_object.getRetainUntilDate());
        }
        prePushIfNeeded(newContent, m_object, m_object);
        m_checkinList.add(new ContentPair(content, newContent));
    }
}
