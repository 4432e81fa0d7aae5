/*
 * Stand-in for glguerin.io.RandomRWFile (outside code that no package registry serves), written
 * from what com.seldevia.fc.impl.util.DfMacUtils needs: a RandomRW over a file.
 */
package glguerin.io;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * A RandomRW over a file, opened for reading only or for reading and writing.
 */
public class RandomRWFile implements RandomRW
{
	public RandomRWFile(File file, boolean writable) throws IOException
	{
		raf = new RandomAccessFile(file, writable ? "rw" : "r");
	}

	public long length() throws IOException
	{
		return raf.length();
	}

	public void seek(long position) throws IOException
	{
		raf.seek(position);
	}

	public int read(byte[] buf, int off, int len) throws IOException
	{
		return raf.read(buf, off, len);
	}

	public void close() throws IOException
	{
		raf.close();
	}

	private final RandomAccessFile raf;
}
