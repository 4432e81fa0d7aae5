package com.seldevia.fc.common;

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
        return same(m_first, other.getFirst()) && same(m_second, other.getSecond());
    }

    public int hashCode()
    {
        return (m_first == null ? 0 : m_first.hashCode()) * 31 + (m_second == null ? 0 : m_second.hashCode());
    }

    public String toString()
    {
        return "(" + m_first + ", " + m_second + ")";
    }

    private static boolean same(Object a, Object b)
    {
        return a == null ? b == null : a.equals(b);
    }

    private final F m_first;
    private final S m_second;
}
