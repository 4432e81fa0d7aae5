/*
 * Immutable holder of one content row: its id, store, page, format, page modifier and size.
 */
package com.seldevia.fc.client.fulltext.impl;

import com.seldevia.fc.common.IDfId;

/**
 * One content of a SysObject, as read by the content batch operation.
 */
class DfFtContentInfo
{
    DfFtContentInfo(IDfId contentId, IDfId storageId, int page, String format, String pageModifier, int contentSize)
    {
        m_contentId = contentId;
        m_storageId = storageId;
        m_page = page;
        m_format = format;
        // Null becomes empty and the modifier is trimmed, so DfFtContentBatchItem can compare it
        // with equals against its own trimmed value. For example, " v1 " is stored as "v1".
        m_pageModifier = pageModifier == null ? "" : pageModifier.trim();
        m_contentSize = contentSize;
    }

    IDfId getContentId()
    {
        return m_contentId;
    }

    IDfId getStorageId()
    {
        return m_storageId;
    }

    int getPage()
    {
        return m_page;
    }

    String getFormat()
    {
        return m_format;
    }

    String getPageModifier()
    {
        return m_pageModifier;
    }

    int getContentSize()
    {
        return m_contentSize;
    }

    private final IDfId m_contentId;
    private final IDfId m_storageId;
    private final int m_page;
    private final String m_format;
    private final String m_pageModifier;
    private final int m_contentSize;
}
