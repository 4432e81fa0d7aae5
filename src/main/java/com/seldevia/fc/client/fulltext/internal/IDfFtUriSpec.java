package com.seldevia.fc.client.fulltext.internal;

import java.util.Map;

/**
 * A content given by its URI to export for indexing.
 */
public interface IDfFtUriSpec
{
    public String getUri();

    /**
     * True if the content at the URI is deleted once it is indexed.
     */
    public boolean getDeleteAfterIndexing();

    public String getMimeType();

    /**
     * @return the custom metadata to index with the content; never null.
     */
    public Map getCustomMetaDataMap();
}
