/*
 * Drives one server-side puller handle. The constructor asks the docbase API for the handle,
 * startPull points it at a content, and getNextBlock fetches numbered blocks through the
 * connection until the server flags the last one. getInputStream wraps getNextBlock as a byte
 * stream whose close ends the pull. startPull, getNextBlock and the stream share the block counter
 * and last-block flag, so one pull must finish before the next one starts.
 */
package com.seldevia.fc.client.impl.connection.docbase;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.impl.util.holders.BooleanHolder;

import java.io.IOException;
import java.io.InputStream;

/**
 * A server-side puller that reads one content from a store, block by block.
 */
public class RawPuller
{
    private final IDocbaseConnection m_connection;
    /**
     * Handle returned by makePuller; every later call on the puller passes it back to the server.
     */
    private final int m_handle;
    /**
     * Index of the next block to ask for; it starts at 0 and startPull resets it.
     */
    private int m_nextBlock;
    /**
     * Once true, getNextBlock returns null without calling the server.
     */
    private boolean m_lastBlockRead;

    public RawPuller(IDocbaseConnection connection, IDfId storeId, IDfId contentId, IDfId sysobjId, IDfId formatId,
                     int storeTicket, boolean isOffline, boolean isOther, boolean compression, boolean noAccessUpdate)
            throws DfException
    {
        m_connection = connection;
        m_handle = connection.getDocbaseApi().makePuller(storeId, contentId, sysobjId, formatId, storeTicket, isOffline,
                                                         isOther, compression, noAccessUpdate);
    }

    /**
     * Starts reading a content with a puller made without one.
     */
    public boolean startPull(IDfId contentId, IDfId sysobjId, IDfId formatId, int storeTicket, boolean isOffline,
                             boolean isOther, boolean compression, boolean noAccessUpdate) throws DfException
    {
        // Both resets let a second pull on the same handle start again from block 0 instead of
        // continuing the old count.
        m_nextBlock = 0;
        m_lastBlockRead = false;
        return m_connection.getDocbaseApi().startPull(m_handle, contentId, sysobjId, formatId, storeTicket, isOffline,
                                                      isOther, compression, noAccessUpdate);
    }

    /**
     * The next block of the content, or null once the last block was read.
     */
    public byte[] getNextBlock() throws DfException
    {
        if (m_lastBlockRead)
            return null;
        BooleanHolder lastBlockHolder = new BooleanHolder();
        // Post-increment, so the first call asks for block 0, the next for block 1, and so on.
        byte[] block = m_connection.getBlock(m_handle, m_nextBlock++, lastBlockHolder);
        // The last block itself is still returned; only the following call gets null.
        m_lastBlockRead = lastBlockHolder.value;
        return block;
    }

    public boolean endPull() throws DfException
    {
        return m_connection.getDocbaseApi().endPull(m_handle);
    }

    public boolean killPuller() throws DfException
    {
        return m_connection.getDocbaseApi().killPuller(m_handle);
    }

    /**
     * The content as a stream; closing it ends the pull.
     */
    public InputStream getInputStream()
    {
        return new InputStream()
        {
            // Starts empty, so the first read goes through fill and fetches block 0.
            private byte[] m_block = new byte[0];
            private int m_position;

            private boolean fill() throws IOException
            {
                try
                {
                    // A loop rather than a single fetch, so a zero-length block is skipped instead
                    // of being taken as the end of the stream.
                    while (m_position >= m_block.length)
                    {
                        byte[] block = getNextBlock();
                        if (block == null)
                            return false;
                        m_block = block;
                        m_position = 0;
                    }
                    return true;
                }
                catch (DfException e)
                {
                    // InputStream methods may only throw IOException, so the server error is
                    // wrapped and kept as the cause.
                    throw new IOException(e.getMessage(), e);
                }
            }

            public int read() throws IOException
            {
                // Masking with 0xff maps a byte of -1 to 255, so only the end of the content
                // returns -1.
                return fill() ? (m_block[m_position++] & 0xff) : -1;
            }

            public int read(byte[] b, int off, int len) throws IOException
            {
                if (len == 0)
                    return 0;
                if (!fill())
                    return -1;
                // Reads stop at the end of the current block: with 100 bytes left and len 4096,
                // 100 is returned and the next call fetches a new block.
                int n = Math.min(len, m_block.length - m_position);
                System.arraycopy(m_block, m_position, b, off, n);
                m_position += n;
                return n;
            }

            public void close() throws IOException
            {
                try
                {
                    // Closing ends the pull normally; it does not kill the puller.
                    endPull();
                }
                catch (DfException e)
                {
                    throw new IOException(e.getMessage(), e);
                }
            }
        };
    }
}
