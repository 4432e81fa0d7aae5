package com.seldevia.fc.client.impl.typeddata;

import com.seldevia.fc.common.DfException;

/**
 * A typed data iterator that can also hand out the rest of its current batch at once.
 */
public interface IBatchedTypedDataIterator extends ITypedDataIterator
{
    ITypedData[] getBatch() throws DfException;
}
