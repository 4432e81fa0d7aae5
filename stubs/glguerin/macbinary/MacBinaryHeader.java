/*
 * Stand-in for glguerin.macbinary.MacBinaryHeader (outside code that no package registry
 * serves), written from what com.seldevia.fc.impl.util.DfMacUtils needs: the fields of the
 * 128-byte MacBinary header and a check that the bytes are one.
 */
package glguerin.macbinary;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The 128-byte header at the start of a MacBinary file: file name, type and creator codes,
 * Finder flags, fork lengths and dates (seconds since 1904 in the header).
 */
public class MacBinaryHeader
{
	/** checkFormat bit: the fixed bytes and the name length are as MacBinary has them. */
	public static final int FORMAT_STRUCTURE = 1;
	/** checkFormat bit: the header CRC (MacBinary II and later) is right. */
	public static final int FORMAT_CRC = 2;

	public static final int SIZE = 128;

	public MacBinaryHeader(byte[] bytes)
	{
		if (bytes.length < SIZE)
			throw new IllegalArgumentException("A MacBinary header has " + SIZE + " bytes");
		this.bytes = bytes.clone();
	}

	/**
	 * Decodes the file name, in the Mac encoding the header's script byte names (Mac Roman when
	 * this JVM has it).
	 *
	 * @exception IOException if the name length is not 1 to 63
	 */
	public void loadNameAndEncoding() throws IOException
	{
		int length = bytes[1] & 0xFF;
		if (length < 1 || length > 63)
			throw new IOException("Invalid MacBinary file name length " + length);
		encoding = Charset.isSupported("x-MacRoman") ? Charset.forName("x-MacRoman") : StandardCharsets.ISO_8859_1;
		name = new String(bytes, 2, length, encoding);
	}

	/**
	 * The FORMAT_ bits this header satisfies; FORMAT_STRUCTURE | FORMAT_CRC (3) for a MacBinary
	 * II or III header.
	 *
	 * @param strict  also require the zero fill byte and a minimum version the format knows
	 */
	public int checkFormat(boolean strict)
	{
		int result = 0;
		int nameLength = bytes[1] & 0xFF;
		boolean structure = bytes[0] == 0 && bytes[74] == 0 && nameLength >= 1 && nameLength <= 63;
		if (strict)
			structure = structure && bytes[82] == 0 && (bytes[123] & 0xFF) <= 129;
		if (structure)
			result |= FORMAT_STRUCTURE;
		if (getUnsignedShort(124) == crc(bytes, 0, 124))
			result |= FORMAT_CRC;
		return result;
	}

	/**
	 * @param resourceFork  the resource fork's length rather than the data fork's
	 */
	public long getForkLength(boolean resourceFork)
	{
		return getUnsignedInt(resourceFork ? 87 : 83);
	}

	/** Milliseconds since 1970. */
	public long getTimeCreated()
	{
		return (getUnsignedInt(91) - MAC_EPOCH_OFFSET) * 1000L;
	}

	/** Milliseconds since 1970. */
	public long getTimeModified()
	{
		return (getUnsignedInt(95) - MAC_EPOCH_OFFSET) * 1000L;
	}

	public String getFileType()
	{
		return new String(bytes, 65, 4, StandardCharsets.ISO_8859_1);
	}

	public String getFileCreator()
	{
		return new String(bytes, 69, 4, StandardCharsets.ISO_8859_1);
	}

	/** The high byte of the flags at offset 73, the low byte (MacBinary II) at 101. */
	public int getFinderFlags()
	{
		return ((bytes[73] & 0xFF) << 8) | (bytes[101] & 0xFF);
	}

	/** Length of the secondary header that follows this one (MacBinary II). */
	int getSecondaryHeaderLength()
	{
		return getUnsignedShort(120);
	}

	private int getUnsignedShort(int offset)
	{
		return ((bytes[offset] & 0xFF) << 8) | (bytes[offset + 1] & 0xFF);
	}

	private long getUnsignedInt(int offset)
	{
		return ((long) getUnsignedShort(offset) << 16) | getUnsignedShort(offset + 2);
	}

	/** CRC-16 with polynomial 0x1021 and start value 0, as MacBinary II uses. */
	private static int crc(byte[] data, int offset, int length)
	{
		int crc = 0;
		for (int i = offset; i < offset + length; i++)
		{
			crc ^= (data[i] & 0xFF) << 8;
			for (int bit = 0; bit < 8; bit++)
				crc = ((crc & 0x8000) != 0) ? ((crc << 1) ^ 0x1021) : (crc << 1);
			crc &= 0xFFFF;
		}
		return crc;
	}

	/** Seconds from 1904-01-01 to 1970-01-01. */
	private static final long MAC_EPOCH_OFFSET = 2082844800L;

	private final byte[] bytes;
	private String name;
	private Charset encoding;
}
