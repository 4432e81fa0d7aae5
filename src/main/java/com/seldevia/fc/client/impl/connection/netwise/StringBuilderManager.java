/*
 * Lends out string builders from one shared pool whose methods all lock the same instance.
 * getStringBuilder gives the most recently returned builder, or a new one with capacity 4096 when
 * the pool is empty. releaseStringBuilder keeps a builder only while fewer than eight are pooled
 * and its capacity is at most 1 MiB; any other builder is dropped.
 */
package com.seldevia.fc.client.impl.connection.netwise;

import java.util.ArrayList;
import java.util.List;

/**
 * Pool of string builders for serializing request arguments, so that large builders are reused
 * rather than made anew for every request.
 */
public final class StringBuilderManager
{
    private static final StringBuilderManager s_instance = new StringBuilderManager();

    private static final int MAXIMUM_POOLED = 8;

    private static final int MAXIMUM_POOLED_CAPACITY = 1024 * 1024;

    private final List<StringBuilder> m_pool = new ArrayList<StringBuilder>();

    private StringBuilderManager()
    {
    }

    public static StringBuilderManager getInstance()
    {
        return s_instance;
    }

    public synchronized StringBuilder getStringBuilder()
    {
        if (m_pool.isEmpty())
            return new StringBuilder(4096);
        StringBuilder sb = m_pool.remove(m_pool.size() - 1);
        // Clears the text of the last use but keeps the capacity the builder has grown to.
        sb.setLength(0);
        return sb;
    }

    public synchronized void releaseStringBuilder(StringBuilder sb)
    {
        if (sb != null && m_pool.size() < MAXIMUM_POOLED && sb.capacity() <= MAXIMUM_POOLED_CAPACITY)
            m_pool.add(sb);
    }
}
