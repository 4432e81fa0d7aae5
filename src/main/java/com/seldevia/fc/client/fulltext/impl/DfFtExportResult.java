/*
 * Holds the DOM document of an export, a copy of its messages and the total content size. Only the
 * document has a getter.
 */
package com.seldevia.fc.client.fulltext.impl;

import com.seldevia.fc.client.fulltext.internal.IDfFtExportResult;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;

/**
 * What an export for indexing gave.
 */
public class DfFtExportResult implements IDfFtExportResult
{
    public DfFtExportResult(Document document, List messages, long totalContentSize)
    {
        m_document = document;
        // The list is copied, so later changes to the caller's list do not reach this result; a
        // null list throws.
        m_messages = new ArrayList(messages);
        m_totalContentSize = totalContentSize;
    }

    public Document getDocument()
    {
        return m_document;
    }

    private final Document m_document;
    private final List m_messages;
    private final long m_totalContentSize;
}
