package com.seldevia.fc.client.fulltext.internal;

import java.util.List;

import org.w3c.dom.Document;

/**
 * What an export for indexing gives: the document to index, the messages raised on the way and
 * the size of the contents included.
 */
public interface IDfFtExportResult
{
    public Document getDocument();

    public List getMessages();

    public long getTotalContentSize();
}
