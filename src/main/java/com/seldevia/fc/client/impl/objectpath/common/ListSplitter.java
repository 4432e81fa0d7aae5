/*
 * Iterates over a list in consecutive batches of at most batchSize elements, each returned as a
 * new list, with only the last batch possibly shorter.
 */
package com.seldevia.fc.client.impl.objectpath.common;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Walks a list in consecutive batches of at most a given size.
 */
public class ListSplitter<T> implements Iterator<List<T>>
{
    private final List<T> m_list;
    private final int m_batchSize;
    private int m_next;

    public ListSplitter(List<T> list, int batchSize)
    {
        // A zero or negative batch size would never advance, so it is rejected.
        if (batchSize <= 0)
            throw new IllegalArgumentException("batchSize");
        m_list = list;
        m_batchSize = batchSize;
        m_next = 0;
    }

    public boolean hasNext()
    {
        return m_next < m_list.size();
    }

    public List<T> next()
    {
        if (!hasNext())
            throw new NoSuchElementException();
        // For example, size 7 and batch 3 give the ranges 0 to 3, 3 to 6 and 6 to 7.
        int end = Math.min(m_list.size(), m_next + m_batchSize);
        // Copied, so a batch does not change if the source list changes later.
        List<T> batch = new ArrayList<T>(m_list.subList(m_next, end));
        m_next = end;
        return batch;
    }

    public void remove()
    {
        throw new UnsupportedOperationException("remove");
    }
}
