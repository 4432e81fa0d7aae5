package com.seldevia.fc.impl.util.appledouble;

import java.io.DataOutput;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * One entry descriptor of an AppleDouble header: the entry's ID, where its data starts in the
 * file and how long it is (three unsigned 32-bit values).
 */
public class DfEntryDescriptor
{
	/**
	 * ID, offset and length, four bytes each.
	 */
	public static final int SIZE = 12;

	public DfEntryDescriptor(int entryID, long offset, long dataLength)
	{
		m_entryID = entryID;
		m_offset = offset;
		m_dataLength = dataLength;
	}

	/**
	 * Reads the descriptor at the file's current position.
	 */
	public DfEntryDescriptor(RandomAccessFile raf) throws IOException
	{
		m_entryID = raf.readInt();
		// The mask reads the field as unsigned: 0xFFFFFFFF becomes 4294967295, not -1.
		m_offset = raf.readInt() & 0xFFFFFFFFL;
		m_dataLength = raf.readInt() & 0xFFFFFFFFL;
	}

	public int getEntryID()
	{
		return m_entryID;
	}

	public long getOffset()
	{
		return m_offset;
	}

	public long getDataLength()
	{
		return m_dataLength;
	}

	void setDataLength(long dataLength)
	{
		m_dataLength = dataLength;
	}

	void write(DataOutput out) throws IOException
	{
		out.writeInt(m_entryID);
		out.writeInt((int) m_offset);
		// The cast writes the low 32 bits, the inverse of the masked read.
		out.writeInt((int) m_dataLength);
	}

	private final int m_entryID;
	private final long m_offset;
	private long m_dataLength;
}
