package com.seldevia.fc.client.fulltext.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * The contents of one SysObject of the batch.
 */
class DfFtContentBatchItem
{
    void addContentInfo(DfFtContentInfo contentInfo)
    {
        m_contents.add(contentInfo);
    }

    /**
     * @return the content of the page, format and page modifier (none or blank matches a blank
     *         one), or null.
     */
    DfFtContentInfo getContentInfo(int page, String pageModifier, String format)
    {
        // Null and blank modifiers both become "", matching how DfFtContentInfo stores them.
        String modifier = pageModifier == null ? "" : pageModifier.trim();
        for (DfFtContentInfo content : m_contents)
        {
            // A null format matches any format; the first content added that matches wins.
            if (content.getPage() == page && content.getPageModifier().equals(modifier)
                && (format == null || format.equals(content.getFormat())))
                return content;
        }
        return null;
    }

    private final List<DfFtContentInfo> m_contents = new ArrayList<DfFtContentInfo>();
}
