package com.seldevia.fc.client.impl.typeddata;

import com.seldevia.fc.common.DfException;

import java.util.NoSuchElementException;

/**
 * This is an empty data iterator, it is neither ILiteCollectionIterator nor IDfCollectionIterator.
 *
 */
public class EmptyTypedDataIterator implements ITypedDataIterator
{
    /**
     * Always empty: hasNext is always false, and next always throws NoSuchElementException.
     */
    public boolean hasNext() throws DfException
    {
        return false;
    }

    public ITypedData next() throws DfException, NoSuchElementException
    {
        throw new NoSuchElementException();
    }

    public void close()
    {
    }

    public ILiteType getType()
    {
        // Every call returns a new LiteType, so callers never share type state through this
        // iterator.
        return new LiteType();
    }
}
