/*
 * Holds one content, given by URI, for the export to index, fixed at construction. The getters
 * return the stored values unchanged. toString shows only the URI.
 */
package com.seldevia.fc.client.fulltext.internal;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A content given by its URI to export for indexing.
 */
public class DfFtUriSpec implements IDfFtUriSpec
{
    public DfFtUriSpec(String uri, boolean deleteAfterIndexing, String mimeType, Map customMetaDataMap)
    {
        m_uri = uri;
        m_deleteAfterIndexing = deleteAfterIndexing;
        m_mimeType = mimeType;
        // A null map becomes the shared immutable empty map, so the getter never returns null, as
        // IDfFtUriSpec requires. A non-null map is copied, so later changes the caller makes to
        // its own map do not reach this spec.
        m_customMetaDataMap = customMetaDataMap == null ? Collections.EMPTY_MAP : new HashMap(customMetaDataMap);
    }

    public String getUri()
    {
        return m_uri;
    }

    public boolean getDeleteAfterIndexing()
    {
        return m_deleteAfterIndexing;
    }

    public String getMimeType()
    {
        return m_mimeType;
    }

    public Map getCustomMetaDataMap()
    {
        return m_customMetaDataMap;
    }

    public String toString()
    {
        return "uri(" + m_uri + ")";
    }

    private final String m_uri;
    private final boolean m_deleteAfterIndexing;
    private final String m_mimeType;
    private final Map m_customMetaDataMap;
}
