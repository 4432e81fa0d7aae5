/*
 * Holds two final values set once by the constructor; equality and hash use both values, and any
 * IDfPair with equal parts counts as equal.
 */
package com.seldevia.fc.common;

import java.util.Objects;

/**
 * An immutable pair of values.
 */
public class DfPair<F, S> implements IDfPair<F, S>
{
    public DfPair(F first, S second)
    {
        m_first = first;
        m_second = second;
    }

    public F getFirst()
    {
        return m_first;
    }

    public S getSecond()
    {
        return m_second;
    }

    public boolean equals(Object obj)
    {
        if (!(obj instanceof IDfPair))
            return false;
        IDfPair<?, ?> other = (IDfPair<?, ?>)obj;
        return Objects.equals(m_first, other.getFirst()) && Objects.equals(m_second, other.getSecond());
    }

    public int hashCode()
    {
        // Null parts add 0; for parts hashing to 1 and 2 the result is 1 * 31 + 2 = 33.
        return (m_first == null ? 0 : m_first.hashCode()) * 31 + (m_second == null ? 0 : m_second.hashCode());
    }

    public String toString()
    {
        return "(" + m_first + ", " + m_second + ")";
    }

    private final F m_first;
    private final S m_second;
}
