/*
 * Collects byte pieces in an array that grows as needed, and returns a copy trimmed to the bytes
 * appended.
 */
package com.seldevia.fc.client.impl.connection.netwise;

import java.util.Arrays;

/**
 * Growable byte array that pieces of a result are appended to.
 */
public class ByteArrayBuilder
{
    private byte[] m_bytes;
    private int m_length;

    public ByteArrayBuilder()
    {
        // Initial room is 1024 bytes.
        m_bytes = new byte[1024];
        m_length = 0;
    }

    public ByteArrayBuilder append(byte[] bytes)
    {
        return append(bytes, 0, bytes.length);
    }

    public ByteArrayBuilder append(byte[] bytes, int offset, int length)
    {
        if (m_length + length > m_bytes.length)
            m_bytes = Arrays.copyOf(m_bytes, Math.max(m_bytes.length * 2, m_length + length));
        System.arraycopy(bytes, offset, m_bytes, m_length, length);
        m_length += length;
        return this;
    }

    public int length()
    {
        return m_length;
    }

    public byte[] toByteArray()
    {
        // Copies exactly the appended bytes, so spare capacity is not returned and later appends
        // do not change the result.
        return Arrays.copyOf(m_bytes, m_length);
    }
}
