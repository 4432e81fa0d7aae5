/*
 * Declares an iterator over typed data records that can be closed and reports the records' type
 * through getType.
 */
package com.seldevia.fc.client.impl.typeddata;

import com.seldevia.fc.common.DfException;

import java.util.NoSuchElementException;

public interface ITypedDataIterator
{
    boolean hasNext() throws DfException;
    ITypedData next() throws DfException, NoSuchElementException;
    void close() throws DfException;
    ILiteType getType();
}
