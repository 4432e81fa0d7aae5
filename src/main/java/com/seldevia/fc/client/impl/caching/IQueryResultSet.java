package com.seldevia.fc.client.impl.caching;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.client.impl.typeddata.ITypedDataIterator;
import com.seldevia.fc.common.DfException;

import java.io.File;

/**
 * The saved rows of a query, to be read back as a collection.
 */
public interface IQueryResultSet
{
    /**
     * True when the rows are kept in memory only.
     */
    public abstract boolean isTransient();

    /**
     * The saved rows, or null when they cannot be read back.
     */
    public abstract IDfCollection getCollection(ISession session);

    /**
     * Stores the iterator's rows in place of any saved before, and returns the file written, if
     * any.
     */
    public abstract File saveQueryResultSet(ITypedDataIterator resultSet) throws DfException;

    /**
     * initialResults come first, followed by the rows still left in the iterator.
     */
    public abstract File saveQueryResultSet(ITypedDataIterator resultSet, ITypedData[] initialResults) throws DfException;
}
