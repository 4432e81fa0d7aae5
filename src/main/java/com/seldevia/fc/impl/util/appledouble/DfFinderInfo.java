package com.seldevia.fc.impl.util.appledouble;

import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/**
 * The Finder info of a file (16 bytes): file type and creator codes, Finder flags, location in
 * the window and folder.
 */
public class DfFinderInfo
{
	/**
	 * All fields are zero until set.
	 */
	public DfFinderInfo()
	{
	}

	/**
	 * Reads the first 16 bytes of the Finder info entry.
	 */
	public DfFinderInfo(RandomAccessFile raf, DfEntryDescriptor descriptor) throws IOException
	{
		// Only the first 16 bytes; the rest of the 32-byte entry is the extended Finder info.
		raf.seek(descriptor.getOffset());
		raf.readFully(m_fileType);
		raf.readFully(m_creator);
		m_flags = raf.readShort();
		m_locationV = raf.readShort();
		m_locationH = raf.readShort();
		m_folder = raf.readShort();
	}

	/**
	 * A four-character code; a shorter one is padded with spaces, a longer one cut.
	 */
	public void setFileType(String fileType)
	{
		toCode(fileType, m_fileType);
	}

	public void setCreator(String creator)
	{
		toCode(creator, m_creator);
	}

	public void setFlags(short flags)
	{
		m_flags = flags;
	}

	public String getOSFileTypeString()
	{
		// ISO-8859-1 maps each byte to one char, so this is always a 4-character string.
		return new String(m_fileType, StandardCharsets.ISO_8859_1);
	}

	public String getOSCreatorString()
	{
		return new String(m_creator, StandardCharsets.ISO_8859_1);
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
		// Same order and sizes as the reading constructor: 4 + 4 + 2 + 2 + 2 + 2 = 16 bytes.
		out.write(m_fileType);
		out.write(m_creator);
		out.writeShort(m_flags);
		out.writeShort(m_locationV);
		out.writeShort(m_locationH);
		out.writeShort(m_folder);
	}

	private static void toCode(String s, byte[] code)
	{
		// Null acts as an empty code, four spaces; "TXT" becomes "TXT " and "TEXTS" becomes
		// "TEXT". Characters outside ISO-8859-1 become '?'.
		byte[] bytes = (s == null) ? new byte[0] : s.getBytes(StandardCharsets.ISO_8859_1);
		for (int i = 0; i < code.length; i++)
			code[i] = (i < bytes.length) ? bytes[i] : (byte) ' ';
	}

	private final byte[] m_fileType = new byte[4];
	private final byte[] m_creator = new byte[4];
	private short m_flags;
	private short m_locationV;
	private short m_locationH;
	private short m_folder;
}
