/*
 * Stand-in for glguerin.macbinary.MacBinaryPiecer (outside code that no package registry
 * serves), written from what com.seldevia.fc.impl.util.DfMacUtils needs: the data and resource
 * forks of a MacBinary file, each as a RandomRW of its own.
 */
package glguerin.macbinary;

import glguerin.io.RandomRW;

import java.io.IOException;

/**
 * Splits a MacBinary file into its forks. After the header (and any secondary header) come the
 * data fork and the resource fork, each padded to a multiple of 128 bytes.
 */
public class MacBinaryPiecer
{
	/**
	 * @param checkHeader  refuse a file whose header does not have the MacBinary structure
	 */
	public MacBinaryPiecer(RandomRW in, boolean checkHeader) throws IOException
	{
		this.in = in;
		byte[] bytes = new byte[MacBinaryHeader.SIZE];
		in.seek(0);
		int done = 0;
		while (done < bytes.length)
		{
			int n = in.read(bytes, done, bytes.length - done);
			if (n < 0)
				throw new IOException("File too short for a MacBinary header");
			done += n;
		}
		header = new MacBinaryHeader(bytes);
		if (checkHeader && (header.checkFormat(false) & MacBinaryHeader.FORMAT_STRUCTURE) == 0)
			throw new IOException("Not a MacBinary file");
	}

	/**
	 * @param resourceFork  the resource fork rather than the data fork
	 */
	public RandomRW getForkPiece(boolean resourceFork) throws IOException
	{
		long dataStart = MacBinaryHeader.SIZE + padded(header.getSecondaryHeaderLength());
		long dataLength = header.getForkLength(false);
		long start = resourceFork ? dataStart + padded(dataLength) : dataStart;
		long length = header.getForkLength(resourceFork);
		if (start + length > in.length())
			throw new IOException("MacBinary fork reaches past the end of the file");
		return new Piece(start, length);
	}

	private static long padded(long length)
	{
		return (length + 127) / 128 * 128;
	}

	private final RandomRW in;
	private final MacBinaryHeader header;

	/**
	 * A range of the file, read through the file's RandomRW; closing the piece leaves the file
	 * open.
	 */
	private class Piece implements RandomRW
	{
		Piece(long start, long length)
		{
			this.start = start;
			this.length = length;
		}

		public long length()
		{
			return length;
		}

		public void seek(long position) throws IOException
		{
			checkOpen();
			if (position < 0 || position > length)
				throw new IOException("Position " + position + " is outside the fork");
			this.position = position;
		}

		public int read(byte[] buf, int off, int len) throws IOException
		{
			checkOpen();
			if (position >= length)
				return -1;
			int n = (int) Math.min(len, length - position);
			in.seek(start + position);
			n = in.read(buf, off, n);
			if (n > 0)
				position += n;
			return n;
		}

		public void close()
		{
			closed = true;
		}

		private void checkOpen() throws IOException
		{
			if (closed)
				throw new IOException("Fork closed");
		}

		private final long start;
		private final long length;
		private long position;
		private boolean closed;
	}
}
