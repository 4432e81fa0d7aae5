package com.seldevia.fc.client.relationship;

import com.seldevia.fc.common.DfException;

/**
 * Walks results that may hold server resources (an open collection); close releases them.
 */
public interface IDfResourceIterator<T>
{
    public boolean hasNext() throws DfException;

    public T next() throws DfException;

    /**
     * Call close when stopping early, so the resources are not kept held.
     */
    public void close() throws DfException;
}
