package com.seldevia.fc.client.impl.connection.netwise;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Writes the text of a string builder into request buffers, as much as each buffer has room for.
 * isMore tells whether text is left over for another request.
 */
public class StringBuilderSerializer
{
    private final AbstractNetwiseRpcClient m_owner;
    private byte[] m_bytes;
    private int m_position;

    StringBuilderSerializer(AbstractNetwiseRpcClient owner)
    {
        m_owner = owner;
    }

    public void initialize(StringBuilder stringBuilder)
    {
        // Encoded once, so all positions and lengths below count UTF-8 bytes, not chars.
        m_bytes = stringBuilder.toString().getBytes(StandardCharsets.UTF_8);
        m_position = 0;
    }

    /**
     * Writes the next part of the text as a string into the buffer, leaving room for the string's
     * length word.
     */
    public void serialize(ByteBuffer buffer)
    {
        int room = buffer.remaining() - NetwiseProtocol.STRING_OVERHEAD;
        // Never negative: with less room than the length word needs, an empty string is written
        // and the position stays where it was.
        int length = Math.max(0, Math.min(room, m_bytes.length - m_position));
        NetwiseProtocol.serializeBytesAsString(buffer, m_bytes, m_position, length);
        m_position += length;
    }

    public boolean isMore()
    {
        // False both after release and before the first initialize.
        return m_bytes != null && m_position < m_bytes.length;
    }

    public void release()
    {
        m_bytes = null;
        m_position = 0;
        // Goes back to the owner's pool; initialize must be called before this serializer is used
        // again.
        m_owner.releaseStringBuilderSerializer(this);
    }
}
