package com.seldevia.fc.impl.util.appledouble;

import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * The fixed part of an AppleDouble header: magic number, version, filler and the entry
 * descriptors. Built for the layout DfAppleDoubleHeader.write produces, or read from a file.
 * <p>
 * OS9 layout: real name (32 bytes), comment (201 bytes and a zero byte), dates (16), Finder
 * info and extended Finder info (32), file attributes (4), resource fork. OSX layout: Finder
 * info and extended Finder info (32), resource fork.
 */
public class DfAppleDoubleHeaderData
{
	public static final int MAGIC = 0x00051607;
	public static final int VERSION = 0x00020000;

	public static final int RESOURCE_FORK_ID = 2;
	public static final int REAL_NAME_ID = 3;
	public static final int COMMENT_ID = 4;
	public static final int DATES_ID = 8;
	public static final int FINDER_INFO_ID = 9;
	public static final int FILE_ATTRIBUTES_ID = 10;

	/**
	 * The descriptors for a new header of the given layout, with an empty resource fork.
	 */
	public DfAppleDoubleHeaderData(boolean OS9)
	{
		// Each row: entry ID, data length, zero bytes after the data. The resource fork is last
		// with length 0 until updateResourceForkDescriptor sets it.
		int[][] entries = OS9
			? new int[][] { {REAL_NAME_ID, 32, 0}, {COMMENT_ID, 201, 1}, {DATES_ID, 16, 0},
			                {FINDER_INFO_ID, 32, 0}, {FILE_ATTRIBUTES_ID, 4, 0}, {RESOURCE_FORK_ID, 0, 0} }
			: new int[][] { {FINDER_INFO_ID, 32, 0}, {RESOURCE_FORK_ID, 0, 0} };
		m_descriptors = new DfEntryDescriptor[entries.length];
		// entries follow the header and the descriptors; the comment is followed by one zero byte
		long offset = HEADER_SIZE + entries.length * DfEntryDescriptor.SIZE;
		for (int i = 0; i < entries.length; i++)
		{
			m_descriptors[i] = new DfEntryDescriptor(entries[i][0], offset, entries[i][1]);
			// OSX: 26 + 2 * 12 = 50, so Finder info at 50 and resource fork at 82. OS9: 26 + 6 *
			// 12 = 98, then 130, 332 (201 + 1), 348, 380, and resource fork at 384.
			offset += entries[i][1] + entries[i][2];
		}
	}

	/**
	 * Reads the header of an AppleDouble file.
	 *
	 *@exception IOException if the file is not an AppleDouble file or can't be read
	 */
	public DfAppleDoubleHeaderData(RandomAccessFile raf) throws IOException
	{
		raf.seek(0);
		int magic = raf.readInt();
		if (magic != MAGIC)
			throw new IOException("Not an AppleDouble file (magic number " + Integer.toHexString(magic) + ")");
		// Only the magic number is checked; version and filler are passed over.
		raf.readInt(); // version
		raf.skipBytes(16); // filler
		// The count is an unsigned 16-bit value, 0 to 65535.
		int count = raf.readUnsignedShort();
		m_descriptors = new DfEntryDescriptor[count];
		for (int i = 0; i < count; i++)
			m_descriptors[i] = new DfEntryDescriptor(raf);
	}

	public DfEntryDescriptor[] getDescriptors()
	{
		return m_descriptors;
	}

	/**
	 * The resource fork entry (the last one written) takes the length of the new fork.
	 */
	public void updateResourceForkDescriptor(byte[] resFork)
	{
		for (DfEntryDescriptor descriptor : m_descriptors)
		{
			// Only the length changes; no later entry moves, which is why the fork is laid out
			// last.
			if (descriptor.getEntryID() == RESOURCE_FORK_ID)
				descriptor.setDataLength(resFork.length);
		}
	}

	public void write(RandomAccessFile raf) throws IOException
	{
		writeTo(raf);
	}

	public void write(DataOutputStream dos) throws IOException
	{
		writeTo(dos);
	}

	private void writeTo(DataOutput out) throws IOException
	{
		out.writeInt(MAGIC);
		out.writeInt(VERSION);
		// 16 zero filler bytes; with magic, version and count the header is 26 bytes.
		out.write(new byte[16]);
		out.writeShort(m_descriptors.length);
		for (DfEntryDescriptor descriptor : m_descriptors)
			descriptor.write(out);
	}

	/**
	 * Magic (4), version (4), filler (16) and entry count (2).
	 */
	private static final int HEADER_SIZE = 26;

	private final DfEntryDescriptor[] m_descriptors;
}
