package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.client.DfSysObjectException;
import com.seldevia.fc.client.IDfFormat;
import com.seldevia.fc.client.content.impl.saver.IContentSaver;
import com.seldevia.fc.client.content.impl.storePicker.StorePickerUtils;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.impl.util.StringUtil;
import java.util.Iterator;

/**
 * responsible for associating ISysObjects with contents.
 */
public final class ContentManager {
    private final ISysObject m_object;

    private final ContentFinder m_contentFinder;

    private void linkContent(IContent content, int page, String pageModifier) throws DfException {
        content.link(m_object, page, pageModifier);

        // the primary content of page 0 drives the parent's content attributes
        if (page == 0 && content.getRendition() == 0) {
            m_object.setContentsId(content.getObjectId());

            String newContentType = content.getFormat().getName();
            String currentParentContentType = StringUtil.emptyToNull(
                    m_object.getContentType()
            );
            if (currentParentContentType == null ||
                    !currentParentContentType.equals(newContentType)) {
                m_object.setContentType(content.getFormat().getName());
            }
            m_object.setContentSize(content.getContentSize());

            StorePickerUtils.setParentStore(m_object, content);
        }

        m_object.getExtendedData().setBoolean("_CONTENTS_CHANGED_", true);
    }

    private boolean isFormatChange(IDfFormat newFormat) throws DfException {
        IDfFormat currentFormat = m_object.getFormat();
        if (currentFormat == null) {
            return false;
        }

        return !newFormat.getObjectId().equals(currentFormat.getObjectId());
    }

    private boolean isExistingPage(int pageNo) throws DfException {
        return pageNo < m_object.getPageCount();
    }

    private void addSetfileAuditRecord(String API, IContent content, int page)
            throws DfException {
        ITypedData extendedData = m_object.getExtendedData();
        extendedData.appendBoolean("_E_SETFILE_", true);
        extendedData.appendId("_SETFILE_CONTID_", content.getObjectId());
        extendedData.appendString("_SETFILE_API_", API);
        extendedData.appendString("_SETFILE_FORMAT_", content.getFullFormat());
        extendedData.appendString("_SETFILE_PAGE_", Integer.toString(page));
        if (!API.equals("bindfile")) {
            extendedData.appendString("_SETFILE_NAME_", content.getSetFile());
        }
    }

    private boolean unlinkContent(IContent c, Integer pageNo)
            throws DfException {
        boolean iUnlinkedOne = false;

        IDfId parentId = m_object.getObjectId();
        for (int ix = c.getParentCount() - 1; ix >= 0; ix--) {
            if (parentId.equals(c.getParentId(ix)) &&
                    (pageNo == null || c.getPage(ix) == pageNo.intValue())) {
                String format = c.getFormat().getName();
                int page = c.getPage(ix);
                String pageModifier = c.getPageModifier(ix);

                if (!m_object.isNew()) {
                    String owner = m_object.getLockOwner();
                    if ((owner == null || owner.length() == 0) &&
                            c.hasActiveRetentionPolicy()) {
                        throw DfSysObjectException.newCantRemoveRendition2(m_object, pageNo);
                    }
                }

                c.unlink(m_object, c.getPage(ix));
                m_contentFinder.unRegisterLink(format, page, pageModifier);

                iUnlinkedOne = true;
            }
        }

        return iUnlinkedOne;
    }

    private void unlinkContent(Iterator it, Integer page) throws DfException {
        boolean contentChanged = false;

        while (it.hasNext()) {
            IContent c = (IContent) it.next();

            if (c.getRendition() != 3) {
                if (unlinkContent(c, page)) {
                    contentChanged = true;
                }
            }
        }

        if (contentChanged) {
            m_object.getExtendedData().setBoolean("_CONTENTS_CHANGED_", true);
        }
    }

    private boolean renumberPagesForInsert(IContent content, int fromPageNo,
                                           PageRenumberer pageRenumberer) throws DfException {
        boolean iRenumberedOne = false;

        IDfId parentId = m_object.getObjectId();
        for (int ix = 0; ix < content.getParentCount(); ix++) {
            int foundPage = content.getPage(ix);
            if (parentId.equals(content.getParentId(ix)) && foundPage >= fromPageNo) {
                pageRenumberer.renumberPage(content, ix);

                iRenumberedOne = true;
            }
        }

        return iRenumberedOne;
    }

    private void renumberPagesForInsert(Iterator it, int fromPage) throws DfException {
        boolean contentChanged = false;

        PageRenumberer pr = new PageRenumberer(1);
        while (it.hasNext()) {
            IContent c = (IContent) it.next();

            if (renumberPagesForInsert(c, fromPage, pr)) {
                contentChanged = true;
            }
        }
        pr.performPendingRegistrations();

        if (contentChanged) {
            m_object.getExtendedData().setBoolean("_CONTENTS_CHANGED_", true);
        }
    }

    public void setFile(String API, IContentSaver contentSaver, String fullFormat, int page)
            throws DfException {
        IContent newContent = addContentInternal(contentSaver, fullFormat, page,
                new UnlinkPageContentOperation(page), new SetPageCountSetter());

        addSetfileAuditRecord(API, newContent, page);
    }
}
