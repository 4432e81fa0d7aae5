/*
 * Holds an AppleDouble file attributes entry as two 16-bit words, either given or read from the
 * entry's offset, and writes them back high word first.
 */
package com.seldevia.fc.impl.util.appledouble;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * The file attributes entry: two 16-bit words of attribute flags.
 */
public class DfFileAttributes
{
	public DfFileAttributes(short high, short low)
	{
		m_high = high;
		m_low = low;
	}

	public DfFileAttributes(RandomAccessFile raf, DfEntryDescriptor descriptor) throws IOException
	{
		raf.seek(descriptor.getOffset());
		m_high = raf.readShort();
		m_low = raf.readShort();
	}

	/**
	 * Writes at the file's current position, not at the entry's offset.
	 */
	public void write(RandomAccessFile raf) throws IOException
	{
		raf.writeShort(m_high);
		raf.writeShort(m_low);
	}

	public void write(DataOutputStream dos) throws IOException
	{
		dos.writeShort(m_high);
		dos.writeShort(m_low);
	}

	private final short m_high;
	private final short m_low;
}
