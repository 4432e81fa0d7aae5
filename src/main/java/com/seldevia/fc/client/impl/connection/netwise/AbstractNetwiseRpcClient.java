/*
 * Keeps the socket of one netwise connection together with its streams, an open flag, a request
 * sequence counter, traffic counters and a one-slot pool each for the message buffer and the
 * string builder serializer. A subclass takes a buffer with getByteBuffer, writes a request header
 * with a number from getNextSequenceNumber, calls sendMessage and then receiveMessage on the same
 * buffer, checks the answer with validateResponseHeader and gives the buffer back with
 * releaseByteBuffer. Any IOException while sending or receiving closes the socket, so isOpen turns
 * false and later sends fail at once.
 */
package com.seldevia.fc.client.impl.connection.netwise;

import com.seldevia.fc.client.DfIOException;
import com.seldevia.fc.client.impl.connection.IAbstractRpcClient;
import com.seldevia.fc.client.impl.objectprotocol.IObjectProtocol;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.impl.util.holders.IntHolder;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.ByteBuffer;

import javax.net.ssl.SSLSocket;

/**
 * Socket, message framing and buffers of a client speaking the netwise protocol. Each message on
 * the socket is its length in four big-endian bytes followed by that many bytes.
 */
public abstract class AbstractNetwiseRpcClient implements IAbstractRpcClient
{
    /**
     * Largest message either side sends; larger results come in pieces.
     */
    public static final int MAXIMUM_MESSAGE_SIZE = 256 * 1024;

    private final Socket m_socket;
    /**
     * Both streams stay null when the constructor could not open them.
     */
    private DataInputStream m_input;
    private DataOutputStream m_output;
    private boolean m_open;
    private int m_sequenceNumber;
    /**
     * Single pooled buffer; null while it is lent out or after quiesce.
     */
    private ByteBuffer m_freeBuffer;
    private StringBuilderSerializer m_freeSerializer;
    private IObjectProtocol m_objectProtocol;
    /**
     * Used by getObjectProtocol whenever no object protocol has been set.
     */
    private IObjectProtocol m_entryPointObjectProtocol;
    /**
     * Counters include the four-byte length prefix of each message.
     */
    private int m_numberOfSends;
    private int m_numberOfBytesSent;
    private int m_numberOfReceives;
    private int m_numberOfBytesReceived;

    /**
     * A stream failure is only logged: the constructor does not throw, but the client starts
     * closed, so sendMessage refuses to send.
     */
    protected AbstractNetwiseRpcClient(Socket socket)
    {
        m_socket = socket;
        try
        {
            m_input = new DataInputStream(socket.getInputStream());
            // one message goes out in one write (sendMessage flushes it)
            m_output = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            m_open = true;
        }
        catch (IOException e)
        {
            DfLogger.warn(this, "Could not open the streams of the socket", null, e);
            m_open = false;
        }
    }

    public synchronized boolean isOpen()
    {
        // Open means neither close nor a failed stream setup has happened and the socket has not
        // been closed elsewhere.
        return m_open && !m_socket.isClosed();
    }

    public synchronized void close()
    {
        // The flag is cleared before the socket closes, so the client counts as closed even if
        // closing the socket throws.
        m_open = false;
        try
        {
            m_socket.close();
        }
        catch (IOException e)
        {
            DfLogger.debug(this, "Failed to close socket", null, e);
        }
    }

    /**
     * Drops the pooled buffers; the connection stays usable.
     */
    public synchronized void quiesce()
    {
        // The next getByteBuffer then allocates a fresh 256 KiB buffer.
        m_freeBuffer = null;
        m_freeSerializer = null;
    }

    public boolean isSecure()
    {
        return m_socket instanceof SSLSocket;
    }

    public synchronized int getNumberOfSends()
    {
        return m_numberOfSends;
    }

    public synchronized int getNumberOfBytesSent()
    {
        return m_numberOfBytesSent;
    }

    public synchronized int getNumberOfReceives()
    {
        return m_numberOfReceives;
    }

    public synchronized int getNumberOfBytesReceived()
    {
        return m_numberOfBytesReceived;
    }

    public synchronized void setObjectProtocol(IObjectProtocol protocol)
    {
        m_objectProtocol = protocol;
    }

    public synchronized void setEntryPointObjectProtocol(IObjectProtocol protocol)
    {
        m_entryPointObjectProtocol = protocol;
    }

    protected synchronized IObjectProtocol getObjectProtocol()
    {
        // Falls back to the entry-point protocol until an object protocol has been set.
        return (m_objectProtocol != null) ? m_objectProtocol : m_entryPointObjectProtocol;
    }

    protected synchronized IObjectProtocol getEntryPointObjectProtocol()
    {
        return m_entryPointObjectProtocol;
    }

    /**
     * Writes the arguments in the current object protocol; no arguments write nothing.
     */
    protected void serializeObjectToStringBuilder(StringBuilder stringBuilder, ITypedData arguments)
    {
        if (arguments != null)
            getObjectProtocol().serializeObject(stringBuilder, arguments);
    }

    protected synchronized int getNextSequenceNumber()
    {
        // Pre-increment: the first request of a connection gets sequence number 1.
        return ++m_sequenceNumber;
    }

    protected synchronized ByteBuffer getByteBuffer()
    {
        // Taking the buffer out of the slot means a second caller, before release, gets a new
        // buffer instead of sharing this one.
        ByteBuffer buffer = m_freeBuffer;
        m_freeBuffer = null;
        if (buffer == null)
            buffer = ByteBuffer.allocate(MAXIMUM_MESSAGE_SIZE);
        initializeByteBuffer(buffer);
        return buffer;
    }

    /**
     * Overridable hook; by default clear sets the position to 0 and the limit to the capacity.
     */
    protected void initializeByteBuffer(ByteBuffer buffer)
    {
        buffer.clear();
    }

    protected synchronized void releaseByteBuffer(ByteBuffer buffer)
    {
        // The slot holds one buffer; releasing a second one replaces the first.
        m_freeBuffer = buffer;
    }

    protected synchronized StringBuilderSerializer getStringBuilderSerializer()
    {
        StringBuilderSerializer serializer = m_freeSerializer;
        m_freeSerializer = null;
        // A new serializer is built with a reference to this client.
        return (serializer != null) ? serializer : new StringBuilderSerializer(this);
    }

    synchronized void releaseStringBuilderSerializer(StringBuilderSerializer serializer)
    {
        m_freeSerializer = serializer;
    }

    /**
     * Sends what was written into the buffer as one message.
     */
    protected synchronized void sendMessage(ByteBuffer buffer) throws DfException
    {
        if (!isOpen())
            throw DfIOException.newCommunicationFailureException(new IOException("Connection is closed"));
        // Flip makes the written bytes readable: the limit becomes the amount written and the
        // position 0.
        buffer.flip();
        // A request header of five integers gives 20 here; 24 bytes go on the wire with the
        // prefix.
        int length = buffer.remaining();
        try
        {
            m_output.writeInt(length);
            // Writes straight from the backing array, so the buffer must be a heap buffer such as
            // getByteBuffer allocates.
            m_output.write(buffer.array(), buffer.arrayOffset() + buffer.position(), length);
            m_output.flush();
        }
        catch (IOException e)
        {
            close();
            throw DfIOException.newCommunicationFailureException(e);
        }
        m_numberOfSends++;
        // Adds 4 for the length prefix: a 20-byte message counts as 24.
        m_numberOfBytesSent += length + 4;
        // Clearing leaves the buffer ready for the receiveMessage that follows.
        buffer.clear();
    }

    /**
     * Reads the next message into the buffer, ready to be read from its start.
     */
    protected synchronized void receiveMessage(ByteBuffer buffer) throws DfException
    {
        buffer.clear();
        int length;
        try
        {
            length = m_input.readInt();
            // A negative length, or one larger than the buffer (256 KiB from getByteBuffer), is
            // refused before any body bytes are read.
            if (length < 0 || length > buffer.capacity())
                throw new ProtocolException("Message of " + length + " bytes does not fit");
            // readFully blocks until all bytes arrive and throws EOFException if the stream ends
            // first.
            m_input.readFully(buffer.array(), buffer.arrayOffset(), length);
        }
        catch (IOException e)
        {
            close();
            throw DfIOException.newCommunicationFailureException(e);
        }
        // The position is still 0 from clear, so readers start at the message's first byte and
        // underflow past its end.
        buffer.limit(length);
        m_numberOfReceives++;
        m_numberOfBytesReceived += length + 4;
    }

    /**
     * Reads the response header and checks that it answers the request of that sequence number.
     */
    protected void validateResponseHeader(ByteBuffer buffer, int sequenceNumber) throws ProtocolException
    {
        IntHolder sequenceNumberHolder = new IntHolder();
        IntHolder statusHolder = new IntHolder();
        NetwiseProtocol.deserializeResponseHeader(buffer, sequenceNumberHolder, statusHolder);
        // A different sequence number means the answer belongs to another request.
        if (sequenceNumberHolder.value != sequenceNumber)
            throw new ProtocolException("Response " + sequenceNumberHolder.value + " to request " + sequenceNumber);
        if (statusHolder.value != 0)
            throw new ProtocolException("Request " + sequenceNumber + " failed with status " + statusHolder.value);
    }
}
