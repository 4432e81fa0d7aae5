package com.seldevia.fc.client.fulltext.impl;

import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.fulltext.internal.IDfFtExportContext;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

/**
 * Exports a SysObject for indexing; by default its primary contents are exported with it.
 */
public class DfFtSysObjectExporter extends DfFtPersistentObjectExporter
{
    public DfFtSysObjectExporter(IDfFtExportContext context, IDfSysObject sysObject)
    {
        super(context, sysObject);
        m_sysObject = sysObject;
    }

    /**
     * Adds to the content list of the context every page of the primary content.
     */
    public void initializeDefaultContentList() throws DfException
    {
        String format = m_sysObject.getContentType();
        // Without a content type there is no format to export, so the list is left as it is.
        if (format == null || format.trim().length() == 0)
            return;
        IDfId id = m_sysObject.getObjectId();
        int pageCount = m_sysObject.getPageCount();
        // One spec per page, with a blank modifier; three pages give pages 0, 1 and 2.
        for (int page = 0; page < pageCount; page++)
            getContext().getContentList().add(getContext().makeFtContentSpec(id, page, format, ""));
    }

    private final IDfSysObject m_sysObject;
}
