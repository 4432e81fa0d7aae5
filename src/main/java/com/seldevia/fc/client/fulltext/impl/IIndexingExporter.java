package com.seldevia.fc.client.fulltext.impl;

import com.seldevia.fc.client.impl.typeddata.ILiteType;
import com.seldevia.fc.common.DfException;

/**
 * Writes an object into the document exported for indexing.
 */
public interface IIndexingExporter
{
    /**
     * @param liteType the lightweight type of the object, or null.
     */
    void export(ILiteType liteType) throws DfException;
}
