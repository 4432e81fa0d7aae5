package com.seldevia.fc.client.impl.connection.netwise;

import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.impl.util.holders.IntHolder;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Encoding of the values in a netwise message. All numbers are big-endian: integers and booleans
 * take four bytes (a boolean is 0 or 1), longs and doubles eight. A string or byte array is its
 * length in four bytes followed by its bytes (UTF-8 for strings); a null string has length -1. An
 * id is sent as its 16 character string. A request starts with sequence number, rpc id, protocol
 * version, release and interface number; a response with sequence number and status (0 for
 * success).
 */
public final class NetwiseProtocol
{
    /**
     * Bytes a string takes besides its characters.
     */
    public static final int STRING_OVERHEAD = 4;

    /**
     * Sent in place of a null id, and what an empty id string reads back as.
     */
    private static final String NULL_ID = "0000000000000000";

    private NetwiseProtocol()
    {
    }

    public static void serializeRequestHeader(ByteBuffer buffer, int sequenceNumber, int rpcId, int version,
                                              int release, int inumber)
    {
        buffer.putInt(sequenceNumber);
        buffer.putInt(rpcId);
        buffer.putInt(version);
        buffer.putInt(release);
        buffer.putInt(inumber);
    }

    public static void serializeResponseHeader(ByteBuffer buffer, int sequenceNumber, int status)
    {
        buffer.putInt(sequenceNumber);
        buffer.putInt(status);
    }

    /**
     * Reads a request header; holders that are null are skipped.
     */
    public static void deserializeRequestHeader(ByteBuffer buffer, IntHolder sequenceNumberHolder, IntHolder rpcIdHolder,
                                                IntHolder versionHolder, IntHolder releaseHolder, IntHolder inumberHolder)
            throws ProtocolException
    {
        int sequenceNumber = deserializeInteger(buffer);
        int rpcId = deserializeInteger(buffer);
        int version = deserializeInteger(buffer);
        int release = deserializeInteger(buffer);
        int inumber = deserializeInteger(buffer);
        if (sequenceNumberHolder != null)
            sequenceNumberHolder.value = sequenceNumber;
        if (rpcIdHolder != null)
            rpcIdHolder.value = rpcId;
        if (versionHolder != null)
            versionHolder.value = version;
        if (releaseHolder != null)
            releaseHolder.value = release;
        if (inumberHolder != null)
            inumberHolder.value = inumber;
    }

    public static void deserializeResponseHeader(ByteBuffer buffer, IntHolder sequenceNumberHolder, IntHolder statusHolder)
            throws ProtocolException
    {
        int sequenceNumber = deserializeInteger(buffer);
        int status = deserializeInteger(buffer);
        if (sequenceNumberHolder != null)
            sequenceNumberHolder.value = sequenceNumber;
        if (statusHolder != null)
            statusHolder.value = status;
    }

    public static void serializeInteger(ByteBuffer buffer, int value)
    {
        buffer.putInt(value);
    }

    public static void serializeBoolean(ByteBuffer buffer, boolean value)
    {
        buffer.putInt(value ? 1 : 0);
    }

    public static void serializeLong(ByteBuffer buffer, long value)
    {
        buffer.putLong(value);
    }

    public static void serializeDouble(ByteBuffer buffer, double value)
    {
        buffer.putDouble(value);
    }

    public static void serializeString(ByteBuffer buffer, String value)
    {
        if (value == null)
        {
            // -1 marks null, while the empty string is sent with length 0; the reader returns both
            // as the empty string.
            buffer.putInt(-1);
            return;
        }
        // The length prefix counts UTF-8 bytes, not characters: "é" takes 2 bytes.
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        serializeBytesAsString(buffer, bytes, 0, bytes.length);
    }

    public static void serializeBytesAsString(ByteBuffer buffer, byte[] bytes, int offset, int length)
    {
        buffer.putInt(length);
        buffer.put(bytes, offset, length);
    }

    public static void serializeId(ByteBuffer buffer, IDfId id)
    {
        serializeString(buffer, (id == null) ? NULL_ID : id.getId());
    }

    public static void serializeIntegerArray(ByteBuffer buffer, int[] values)
    {
        if (values == null)
        {
            // -1 marks a null array; deserializeIntegerArray reads it back as an empty array.
            buffer.putInt(-1);
            return;
        }
        buffer.putInt(values.length);
        for (int value : values)
            buffer.putInt(value);
    }

    public static void serializeByteArray(ByteBuffer buffer, byte[] bytes, int length)
    {
        buffer.putInt(length);
        buffer.put(bytes, 0, length);
    }

    public static int deserializeInteger(ByteBuffer buffer) throws ProtocolException
    {
        try
        {
            return buffer.getInt();
        }
        catch (BufferUnderflowException e)
        {
            // Underflow is reported as a ProtocolException, so a short message shows up as a
            // protocol error.
            throw new ProtocolException("Message ended before an expected integer");
        }
    }

    public static boolean deserializeBoolean(ByteBuffer buffer) throws ProtocolException
    {
        // Any non-zero value reads as true.
        return deserializeInteger(buffer) != 0;
    }

    public static long deserializeLong(ByteBuffer buffer) throws ProtocolException
    {
        try
        {
            return buffer.getLong();
        }
        catch (BufferUnderflowException e)
        {
            throw new ProtocolException("Message ended before an expected long");
        }
    }

    public static double deserializeDouble(ByteBuffer buffer) throws ProtocolException
    {
        try
        {
            return buffer.getDouble();
        }
        catch (BufferUnderflowException e)
        {
            throw new ProtocolException("Message ended before an expected double");
        }
    }

    /**
     * A null string on the wire reads as the empty string.
     */
    public static String deserializeString(ByteBuffer buffer) throws ProtocolException
    {
        // Read untrimmed here; toString then drops a trailing zero byte.
        byte[] bytes = deserializeByteArray(buffer, false);
        return toString(bytes);
    }

    public static int[] deserializeIntegerArray(ByteBuffer buffer) throws ProtocolException
    {
        int count = deserializeInteger(buffer);
        // A negative count, as sent for a null array, reads as an empty array.
        if (count < 0)
            return new int[0];
        // Checked against the bytes left before allocating, so a bad count cannot size a huge
        // array: with 40 bytes left, at most 10 integers fit.
        if (count > buffer.remaining() / 4)
            throw new ProtocolException("Integer array longer than the message");
        int[] values = new int[count];
        for (int i = 0; i < count; i++)
            values[i] = buffer.getInt();
        return values;
    }

    public static DfId deserializeId(ByteBuffer buffer) throws ProtocolException
    {
        String id = deserializeString(buffer);
        // An empty string, which is also what a null string reads as, becomes the null id.
        return new DfId(id.length() == 0 ? NULL_ID : id);
    }

    /**
     * Reads a length-prefixed byte array. Text results may end with a zero byte; with
     * terminated set such a byte is dropped, so only the text comes back.
     */
    public static byte[] deserializeByteArray(ByteBuffer buffer, boolean terminated) throws ProtocolException
    {
        int length = deserializeInteger(buffer);
        // A negative length, as sent for null, reads as an empty array.
        if (length < 0)
            return new byte[0];
        // Checked before allocating, so a bad length neither sizes a huge array nor reads past the
        // message.
        if (length > buffer.remaining())
            throw new ProtocolException("Byte array longer than the message");
        if (terminated && length > 0)
        {
            byte[] bytes = new byte[length];
            buffer.get(bytes);
            // keep the terminator out only when it is the last byte of a piece that has more text
            return (bytes[length - 1] == 0 && length > 1) ? java.util.Arrays.copyOf(bytes, length - 1) : bytes;
        }
        byte[] bytes = new byte[length];
        buffer.get(bytes);
        return bytes;
    }

    /**
     * Decodes UTF-8 text; a trailing zero byte is not part of the text.
     */
    public static String toString(byte[] bytes)
    {
        int length = bytes.length;
        // Only one trailing zero byte is dropped: the bytes 'a', 0, 0 decode as "a" followed by
        // one NUL character.
        if (length > 0 && bytes[length - 1] == 0)
            length--;
        return new String(bytes, 0, length, StandardCharsets.UTF_8);
    }
}
