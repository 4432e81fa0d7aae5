package com.seldevia.fc.client.fulltext.internal;

import org.w3c.dom.Document;

/**
 * What an export for indexing gives: the document to index.
 */
public interface IDfFtExportResult
{
    /**
     * The document built by the export, ready to be indexed.
     */
    public Document getDocument();
}
