/*
 * Value object naming one content of a SysObject to export: its id, page, format, page modifier
 * and custom metadata.
 */
package com.seldevia.fc.client.fulltext.internal;

import com.seldevia.fc.common.IDfId;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A content of a SysObject to export for indexing.
 */
public class DfFtContentSpec implements IDfFtContentSpec
{
    public DfFtContentSpec(IDfId sysObjectId, int page, String format, String pageModifier, Map customMetaDataMap)
    {
        m_sysObjectId = sysObjectId;
        m_page = page;
        m_format = format;
        m_pageModifier = pageModifier;
        // A null map becomes the shared immutable empty map and any other map is copied, so later
        // changes by the caller do not show here. The empty map rejects puts.
        m_customMetaDataMap = customMetaDataMap == null ? Collections.EMPTY_MAP : new HashMap(customMetaDataMap);
    }

    public IDfId getSysObjectId()
    {
        return m_sysObjectId;
    }

    public int getPage()
    {
        return m_page;
    }

    public String getFormat()
    {
        return m_format;
    }

    public String getPageModifier()
    {
        return m_pageModifier;
    }

    public Map getCustomMetaDataMap()
    {
        return m_customMetaDataMap;
    }

    public String toString()
    {
        // Example: id x, page 0, format pdf and no modifier give content(x, page 0, pdf). A
        // non-null modifier is appended after another comma.
        return "content(" + m_sysObjectId.getId() + ", page " + m_page + ", " + m_format
            + (m_pageModifier == null ? "" : ", " + m_pageModifier) + ")";
    }

    private final IDfId m_sysObjectId;
    private final int m_page;
    private final String m_format;
    private final String m_pageModifier;
    private final Map m_customMetaDataMap;
}
