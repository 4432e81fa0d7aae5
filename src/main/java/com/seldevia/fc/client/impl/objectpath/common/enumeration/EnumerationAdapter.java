/*
 * Wraps an array or an iterator as an Enumeration, reading the array by index and delegating to
 * the iterator.
 */
package com.seldevia.fc.client.impl.objectpath.common.enumeration;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Enumerations over arrays and iterators.
 */
public final class EnumerationAdapter
{
    private EnumerationAdapter()
    {
    }

    public static <T> Enumeration<T> getEnumeration(final T[] elements)
    {
        return new Enumeration<T>()
        {
            private int m_next = 0;

            public boolean hasMoreElements()
            {
                // A null array behaves as an empty one.
                return elements != null && m_next < elements.length;
            }

            public T nextElement()
            {
                if (!hasMoreElements())
                    throw new NoSuchElementException();
                // Returns the current element, then advances the index.
                return elements[m_next++];
            }
        };
    }

    public static <T> Enumeration<T> getEnumeration(final Iterator<T> iterator)
    {
        return new Enumeration<T>()
        {
            public boolean hasMoreElements()
            {
                return iterator.hasNext();
            }

            public T nextElement()
            {
                // Past the end, this throws whatever the wrapped iterator throws, normally
                // NoSuchElementException.
                return iterator.next();
            }
        };
    }
}
