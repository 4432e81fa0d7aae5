package com.seldevia.fc.impl.util.appledouble;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * The extended Finder info of a file: the 16 bytes that follow the Finder info in the Finder
 * info entry (icon, script, extended flags, comment and put-away folder). Kept as read; a new
 * one is all zeros.
 */
public class DfExtendedFinderInfo
{
	public DfExtendedFinderInfo()
	{
	}

	public DfExtendedFinderInfo(RandomAccessFile raf, DfEntryDescriptor descriptor) throws IOException
	{
		// The extended info is the second half of the 32-byte Finder info entry, 16 bytes past its
		// offset.
		raf.seek(descriptor.getOffset() + SIZE);
		raf.readFully(m_bytes);
	}

	public void write(RandomAccessFile raf) throws IOException
	{
		// Written at the current position; the caller places it right after the Finder info.
		raf.write(m_bytes);
	}

	public void write(DataOutputStream dos) throws IOException
	{
		dos.write(m_bytes);
	}

	private static final int SIZE = 16;

	private final byte[] m_bytes = new byte[SIZE];
}
