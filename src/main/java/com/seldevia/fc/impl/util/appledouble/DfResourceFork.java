package com.seldevia.fc.impl.util.appledouble;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * The bytes of the resource fork entry.
 */
public class DfResourceFork
{
	/**
	 *@exception IOException if the entry reaches past the end of the file
	 */
	public DfResourceFork(RandomAccessFile raf, DfEntryDescriptor descriptor) throws IOException
	{
		long length = descriptor.getDataLength();
		// Checked against the file length before the array is made, so a header naming too long an
		// entry fails here.
		if (descriptor.getOffset() + length > raf.length())
			throw new IOException("AppleDouble resource fork entry reaches past the end of the file");
		m_bytes = new byte[(int) length];
		raf.seek(descriptor.getOffset());
		raf.readFully(m_bytes);
	}

	public byte[] getBytes()
	{
		return m_bytes;
	}

	private final byte[] m_bytes;
}
