package com.seldevia.fc.client.fulltext.internal;

import com.seldevia.fc.common.IDfId;

import java.util.Map;

/**
 * A content of a SysObject to export for indexing.
 */
public interface IDfFtContentSpec
{
    /**
     * The SysObject whose content this is. Page, format and page modifier say which of its
     * contents.
     */
    public IDfId getSysObjectId();

    public int getPage();

    public String getFormat();

    public String getPageModifier();

    /**
     * @return the custom metadata to index with the content; never null.
     */
    public Map getCustomMetaDataMap();
}
