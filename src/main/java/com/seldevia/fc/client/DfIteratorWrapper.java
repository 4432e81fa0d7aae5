/*
 * Adapts a java.util.Iterator to IDfEnumeration, mapping hasMoreElements to hasNext and
 * nextElement to next; no remove is offered, so elements can only be read.
 */
package com.seldevia.fc.client;

import java.util.Iterator;

/**
 * Gives a java.util.Iterator the IDfEnumeration form.
 */
public class DfIteratorWrapper implements IDfEnumeration
{
    private final Iterator m_iterator;

    public DfIteratorWrapper(Iterator iterator)
    {
        m_iterator = iterator;
    }

    public boolean hasMoreElements()
    {
        return m_iterator.hasNext();
    }

    public Object nextElement()
    {
        return m_iterator.next();
    }
}
