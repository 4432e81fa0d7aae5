/*
 * Yields no records but still reports a type: the one passed in, or a LiteType built from "QR" by
 * default.
 */
package com.seldevia.fc.client.impl.typeddata;

import com.seldevia.fc.common.DfException;

import java.util.NoSuchElementException;

public class NullTypedDataIterator implements ITypedDataIterator
{
    private ILiteType m_type;

    public NullTypedDataIterator()
    {
        this(new LiteType("QR"));
    }

    public NullTypedDataIterator(ILiteType type)
    {
        m_type = type;
    }

    public boolean hasNext() throws DfException
    {
        return false;
    }

    public ITypedData next() throws DfException, NoSuchElementException
    {
        // Returns null here rather than throwing NoSuchElementException, unlike
        // EmptyTypedDataIterator.
        return null;
    }

    public void close() throws DfException
    {
    }

    public ILiteType getType()
    {
        return m_type;
    }
}
