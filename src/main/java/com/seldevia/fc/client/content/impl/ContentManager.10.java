package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.client.DfSysObjectException;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.content.impl.saver.IContentSaver;
import com.seldevia.fc.client.content.impl.storePicker.AddRenditionStorePicker;
import com.seldevia.fc.client.impl.IFormat;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.client.impl.util.TransactionalFunctorWithRetry;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.impl.util.Functor;
import com.seldevia.fc.impl.util.StringUtil;
import java.util.Iterator;

public final class ContentManager
{

    private void verifyNotBatchAndChangedContentSameFormatAndPage(String format, int page, boolean batch)
        throws DfException
    {
        for(Iterator i$ = m_contentFinder.getAllChangedContent().iterator(); i$.hasNext();)
        {
            IContent c = (IContent)i$.next();
            if(c.getRendition() != 0 && c.getFullFormat().equals(format))
            {
                ITypedData ed = c.getExtendedData();
                int parentIdx = c.getParentIndex(m_object.getObjectId());
                int parentPage = parentIdx >= 0 ? c.getPage(parentIdx) : -1;
                if(batch && parentPage < 0 || batch && parentPage == page || parentPage == page && ed.hasAttr("BATCH_FLAG") && ed.getBoolean("BATCH_FLAG"))
                    throw DfContentException.newBatchRenditionConflict();
            }
        }

    }

    public boolean isReplicaRendition(String formatName, int page, String pageModifier)
        throws DfException
    {
        String pageModifier1 = normalizePageModifier(pageModifier, null);
        FormatSpecification formatSpec = validateAddRenitionParmas(formatName, page, pageModifier1);
        String format = formatSpec.getFileFormat();
        IContent existingContent = m_contentFinder.getContentOrNullIfNotFound(format, page, pageModifier1);
        return existingContent != null && existingContent.isReplica();
    }

    private FormatSpecification validateAddRenitionParmas(String formatName, int page, String pageModifier)
        throws DfException
    {
        verifyPageModifier(pageModifier);
        verifyContentAccessSupported(true, page);
        verifyPageExists(page);
        FormatSpecification formatSpec = new FormatSpecification(m_object, formatName);
        verifyFormatExists(m_object.getObjectSession(), formatSpec);
        verifyRenditionFormat(formatSpec, pageModifier);
        return formatSpec;
    }

    public void addRendition(IContentSaver contentSaver, String formatName, int page, String pageModifier, String storageName, 
            boolean atomic, boolean keep, boolean batch)
        throws DfException
    {
        if(atomic)
        {
            m_object.checkPermission("VERSION");
            if(m_object.isNew())
                throw new IllegalStateException("addrendition does not support atomic for new objects.");
            verifyNoUnsavedContentChanges();
        }
        String pageModifier1 = normalizePageModifier(pageModifier, " ");
        FormatSpecification formatSpec = validateAddRenitionParmas(formatName, page, pageModifier1);
        String format = formatSpec.getFileFormat();

        IContent existingContent = m_contentFinder.getContentOrNullIfNotFound(format, page, pageModifier1);
        
        verifyNotBatchAndChangedContentSameFormatAndPage(formatSpec.getFileFormat(), page, batch);
        
        if(batch)
        {
            if(existingContent != null)
                throw DfContentException.newBatchRenditionConflict();
            if(!pageModifier1.equals(" "))
                throw DfContentException.newNoPageModifierForBatch(pageModifier1);
        }
        if("dm_batch".equals(pageModifier1))
            throw DfContentException.newBadPageModifier();
        AddRenditionStorePicker sp = new AddRenditionStorePicker(m_object);
        IFormat content_format = getFormat(m_object.getObjectSession(), formatSpec);
        IStore store = sp.determineStore(page, content_format, pageModifier1, contentSaver.getContentSize(), storageName, atomic, batch);
        IContent newContent = newContent(contentSaver, formatSpec, store);
        if(!StringUtil.isEmptyOrNull(storageName))
            newContent.setIsExplicitStoreRequestedForRendition(true);
        if(keep)
        {
            newContent.setRendition(3);
        } else
        {
            newContent.setRendition(2);
        }
        if(batch)
            newContent.getExtendedData().setBoolean("BATCH_FLAG", true);
        newContent.getExtendedData().setId("AUDITED_PARENT", m_object.getObjectId());
        newContent.getExtendedData().setBoolean("IS_ADDRENDITION", true);
        newContent.setContentSaver(contentSaver);
        if(existingContent != null)
        {
            newContent.getExtendedData().setBoolean("REPLACE_OLD_RENDITION", true);
            unlinkContent(existingContent, new Integer(page));
        }
        linkContent(newContent, page, pageModifier1);
        m_contentFinder.registerContent(newContent);
        if(atomic)
        {
            // Atomic requests are saved right away in their own transaction
            try
            {
                prePushIfNeeded(newContent, m_object, m_object);
                (new TransactionalFunctorWithRetry(m_object.getObjectSession(), new Functor() {

                    public Object evaluate()
                        throws DfException
                    {
                        ContentManager.this.save();
                        return null;
                    }

                }
, false)).evaluate();
            }
            finally
            {
                m_object.resetContentManager();
            }
        }
    }

    private void addRemoveContentAuditRecord(IContent content, int pageNumber)
        throws DfException
    {
        ITypedData extendedData = m_object.getExtendedData();
        extendedData.appendBoolean("_REMOVECONTENT_", true);
        extendedData.appendString("_REMOVECONTENT_PAGE_", Integer.toString(pageNumber));
        extendedData.appendId("_REMOVECONTENT_ID_", content.getObjectId());
    }

    public void removeContent(int pageNumber)
        throws DfException
    {
        verifyContentAccessSupported(true, pageNumber);
        if(pageNumber < 0 || pageNumber >= m_object.getPageCount())
            throw DfSysObjectException.newInvalidPageNumberException(m_object, pageNumber);
        IDfSession s = m_object.getObjectSession();
        Iterator i = m_contentFinder.getOnOrAfterPageContent(s, pageNumber);
        boolean contentChanged = false;
        PageRenumberer pr = new PageRenumberer(-1);
        while(i.hasNext())
        {
            IContent c = (IContent)i.next();
            for(int ix = 0; ix < c.getParentCount(); ix++)
                if(c.getParentId(ix).equals(m_object.getObjectId()) && c.getPage(ix) == pageNumber && c.getRendition() != 3)
                {
                    unlinkContent(c, new Integer(c.getPage(ix)));
                    contentChanged = true;
                    if(c.getRendition() == 0)
                        addRemoveContentAuditRecord(c, pageNumber);
                } else
                if(c.getParentId(ix).equals(m_object.getObjectId()) && c.getPage(ix) > pageNumber)
                {
                    pr.renumberPage(c, ix);
                    contentChanged = true;
                }

        }

        assert contentChanged;
        pr.performPendingRegistrations();
        m_object.getExtendedData().setBoolean("_CONTENTS_CHANGED_", true);
        m_object.decrementPageCount();
        if(m_object.getPageCount() == 0)
        {
            m_object.setContentsId(DfId.DF_NULLID);
            m_object.setContentSize(0L);
        } else
        if(pageNumber == 0)
        {
            IContent c = m_contentFinder.getContent(m_object.getContentType(), 0, " ", true, false, false);
            m_object.setContentsId(c.getObjectId());
            m_object.setContentSize(c.getContentSize());
        }
    }

    private final ISysObject m_object;
    private final ContentFinder m_contentFinder;

}
