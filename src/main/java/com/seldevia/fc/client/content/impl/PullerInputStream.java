package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.client.impl.connection.docbase.IDocbaseConnection;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.impl.util.holders.BooleanHolder;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the content behind a server puller handle, one GET_BLOCK at a time. Blocks are numbered
 * from 0; the server marks the last one. Closing kills the puller when asked to.
 */
class PullerInputStream extends InputStream
{
	PullerInputStream(IDocbaseConnection connection, int pullerHandle, boolean killPullerOnClose)
	{
		m_connection = connection;
		m_pullerHandle = pullerHandle;
		m_killPullerOnClose = killPullerOnClose;
	}

	public int read() throws IOException
	{
		byte[] one = new byte[1];
		int count = read(one, 0, 1);
		// The & 0xff mask maps a byte to 0..255, so -1 is returned only at the end of content.
		return count <= 0 ? -1 : (one[0] & 0xff);
	}

	/**
	 * Fills the buffer across blocks, so fewer bytes than asked for means the content ended
	 * (callers such as XQuery result readers rely on that).
	 */
	public int read(byte[] buffer, int offset, int length) throws IOException
	{
		// A zero length returns 0, as InputStream requires, even at the end of content.
		if (length == 0)
			return 0;
		int total = 0;
		while (total < length)
		{
			if (m_block == null || m_position >= m_block.length)
			{
				// After close or after the last block, no further block is fetched.
				if (m_lastBlockRead || m_closed)
					break;
				fetchNextBlock();
				// A fetched block may be empty. The loop goes on until data arrives or the last
				// block is reached.
				continue;
			}
			int count = Math.min(length - total, m_block.length - m_position);
			System.arraycopy(m_block, m_position, buffer, offset + total, count);
			m_position += count;
			total += count;
		}
		// -1 is returned only when nothing was copied.
		return total == 0 ? -1 : total;
	}

	public int available()
	{
		// Counts only what the current block still holds; it never asks the server.
		return m_block == null ? 0 : m_block.length - m_position;
	}

	public void close() throws IOException
	{
		// A second close does nothing, so the puller is killed at most once.
		if (m_closed)
			return;
		m_closed = true;
		m_block = null;
		if (m_killPullerOnClose)
		{
			try
			{
				m_connection.getDocbaseApi().killPuller(m_pullerHandle);
			}
			catch (DfException e)
			{
				IOException ioe = new IOException(e.getMessage());
				ioe.initCause(e);
				throw ioe;
			}
		}
	}

	private void fetchNextBlock() throws IOException
	{
		BooleanHolder isLastBlock = new BooleanHolder();
		try
		{
			m_block = m_connection.getBlock(m_pullerHandle, m_blockNumber, isLastBlock);
		}
		catch (DfException e)
		{
			IOException ioe = new IOException(e.getMessage());
			ioe.initCause(e);
			throw ioe;
		}
		// The block number advances only after a fetch succeeds, so a read after a failure asks
		// for the same block again.
		m_blockNumber++;
		m_position = 0;
		m_lastBlockRead = isLastBlock.value;
		// A null block is kept as an empty one, so read treats it as used up.
		if (m_block == null)
			m_block = new byte[0];
	}

	private final IDocbaseConnection m_connection;
	private final int m_pullerHandle;
	private final boolean m_killPullerOnClose;
	private int m_blockNumber;
	private byte[] m_block;
	private int m_position;
	private boolean m_lastBlockRead;
	private boolean m_closed;
}
