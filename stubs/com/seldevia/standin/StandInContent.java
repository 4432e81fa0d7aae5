package com.seldevia.standin;

import com.seldevia.fc.client.impl.connection.netwise.NetwiseProtocol;
import com.seldevia.fc.client.impl.connection.netwise.ProtocolException;
import com.seldevia.fc.impl.util.holders.IntHolder;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the file store (dm_filestore) of the content server: the content a client pushes
 * is kept in a file of a directory on this machine, one file per data ticket, and a client pulls it
 * back block by block. Answers MAKE_PUSHER, START_PUSH, the DO_PUSH request (the stand-in asks the
 * client for the bytes with GET_BLOCK callbacks until the client flags the last block), END_PUSH,
 * END_PUSH_V2, KILL_PUSHER, MAKE_PULLER, START_PULL, the GET_BLOCK request (puller handle, block
 * number from 0), END_PULL and KILL_PULLER, and gives GET_PATH the file's path. It also keeps
 * what the server itself hands out as content, an XQuery's result.
 */
final class StandInContent
{
    static final int RPC_GET_BLOCK5 = 6;
    static final int RPC_DO_PUSH = 27;
    /** Ends the GET_BLOCK callbacks of a DO_PUSH. */
    private static final int RPC_END_CALLBACKS = 17023;
    /** The block size the client sends for a GET_BLOCK5 callback; pulled blocks have it too. */
    private static final int BLOCK_SIZE = 63 * 1000;

    private final File m_directory;
    private final Map<Integer, Integer> m_pushers = new HashMap<Integer, Integer>();
    private final Map<Integer, Integer> m_pullers = new HashMap<Integer, Integer>();
    private int m_nextHandle = 1;
    private int m_nextTicket = 1;

    StandInContent() throws IOException
    {
        m_directory = Files.createTempDirectory("standin-filestore").toFile();
        m_directory.deleteOnExit();
    }

    String getLocation()
    {
        return m_directory.getPath();
    }

    private File file(int ticket)
    {
        return new File(m_directory, Integer.toHexString(ticket));
    }

    synchronized int makePusher()
    {
        int handle = m_nextHandle++;
        m_pushers.put(handle, Integer.valueOf(0));
        return handle;
    }

    /**
     * Gives the push its data ticket, the name of the file its bytes go to.
     */
    synchronized boolean startPush(int handle)
    {
        if (!m_pushers.containsKey(handle))
            return false;
        int ticket = m_nextTicket++;
        file(ticket).deleteOnExit();
        m_pushers.put(handle, Integer.valueOf(ticket));
        return true;
    }

    /**
     * Answers DO_PUSH (session id, pusher handle): asks the client for block after block until it
     * flags the last one, writes them to the push's file, ends the callbacks and writes the result.
     */
    void doPush(ByteBuffer request, ByteBuffer reply, DataInputStream in, DataOutputStream out)
            throws IOException, ProtocolException
    {
        NetwiseProtocol.deserializeString(request);
        int handle = NetwiseProtocol.deserializeInteger(request);
        Integer ticket;
        synchronized (this)
        {
            ticket = m_pushers.get(handle);
        }
        ByteBuffer buffer = ByteBuffer.allocate(request.capacity());
        IntHolder sequenceNumber = new IntHolder();
        IntHolder status = new IntHolder();
        boolean stored = ticket != null && ticket.intValue() != 0;
        OutputStream file = stored ? new FileOutputStream(file(ticket.intValue())) : null;
        try
        {
            int sequence = 1;
            boolean last = false;
            while (!last)
            {
                buffer.clear();
                NetwiseProtocol.serializeRequestHeader(buffer, sequence++, RPC_GET_BLOCK5, 0, 0, 0);
                send(out, buffer);
                receive(in, buffer);
                NetwiseProtocol.deserializeResponseHeader(buffer, sequenceNumber, status);
                int length = NetwiseProtocol.deserializeInteger(buffer);
                last = NetwiseProtocol.deserializeInteger(buffer) != 0;
                byte[] block = NetwiseProtocol.deserializeByteArray(buffer, false);
                if (file != null)
                    file.write(block, 0, Math.min(length, block.length));
            }
            buffer.clear();
            NetwiseProtocol.serializeRequestHeader(buffer, sequence, RPC_END_CALLBACKS, 0, 0, 0);
            send(out, buffer);
            receive(in, buffer);
        }
        finally
        {
            if (file != null)
                file.close();
        }
        NetwiseProtocol.serializeBoolean(reply, stored);
    }

    /**
     * Ends the push; returns its data ticket, 0 for an unknown handle.
     */
    synchronized int endPush(int handle)
    {
        Integer ticket = m_pushers.get(handle);
        return ticket == null ? 0 : ticket.intValue();
    }

    synchronized boolean killPusher(int handle)
    {
        return m_pushers.remove(handle) != null;
    }

    /**
     * The content of a data ticket (none for a ticket the store does not have).
     */
    synchronized byte[] read(int ticket) throws IOException
    {
        File file = file(ticket);
        return file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
    }

    /**
     * Keeps bytes the server made (an XQuery's result) under a new data ticket.
     */
    synchronized int store(byte[] bytes) throws IOException
    {
        int ticket = m_nextTicket++;
        Files.write(file(ticket).toPath(), bytes);
        return ticket;
    }

    /**
     * A puller for the content of one data ticket (TICKET, sent with CONTENT, or later by START_PULL).
     */
    synchronized int makePuller(int ticket)
    {
        int handle = m_nextHandle++;
        m_pullers.put(handle, Integer.valueOf(ticket));
        return handle;
    }

    synchronized boolean startPull(int handle, int ticket)
    {
        if (!m_pullers.containsKey(handle))
            return false;
        m_pullers.put(handle, Integer.valueOf(ticket));
        return true;
    }

    synchronized boolean killPuller(int handle)
    {
        return m_pullers.remove(handle) != null;
    }

    /**
     * Answers GET_BLOCK (puller handle, block number from 0): the block's length, whether it is the
     * last one, and its bytes.
     */
    void getBlock(ByteBuffer request, ByteBuffer reply) throws IOException, ProtocolException
    {
        int handle = NetwiseProtocol.deserializeInteger(request);
        int blockNumber = NetwiseProtocol.deserializeInteger(request);
        Integer ticket;
        synchronized (this)
        {
            ticket = m_pullers.get(handle);
        }
        byte[] block = new byte[0];
        boolean last = true;
        if (ticket != null && file(ticket.intValue()).isFile())
        {
            RandomAccessFile file = new RandomAccessFile(file(ticket.intValue()), "r");
            try
            {
                long position = (long) blockNumber * BLOCK_SIZE;
                int length = (int) Math.max(0, Math.min(BLOCK_SIZE, file.length() - position));
                block = new byte[length];
                file.seek(position);
                file.readFully(block);
                last = position + length >= file.length();
            }
            finally
            {
                file.close();
            }
        }
        NetwiseProtocol.serializeInteger(reply, block.length);
        NetwiseProtocol.serializeBoolean(reply, last);
        NetwiseProtocol.serializeByteArray(reply, block, block.length);
    }

    /**
     * The path of the file that keeps the content of a data ticket.
     */
    String getPath(int ticket)
    {
        return file(ticket).getPath();
    }

    private static void send(DataOutputStream out, ByteBuffer buffer) throws IOException
    {
        buffer.flip();
        out.writeInt(buffer.remaining());
        out.write(buffer.array(), 0, buffer.remaining());
        out.flush();
    }

    private static void receive(DataInputStream in, ByteBuffer buffer) throws IOException
    {
        int length = in.readInt();
        if (length < 0 || length > buffer.capacity())
            throw new IOException("Message of " + length + " bytes");
        buffer.clear();
        in.readFully(buffer.array(), 0, length);
        buffer.limit(length);
    }
}
