/*
 * Stand-in for glguerin.io.RandomRWInputStream (outside code that no package registry serves),
 * written from what com.seldevia.fc.impl.util.DfMacUtils needs: a RandomRW read as a stream.
 */
package glguerin.io;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a RandomRW from its current position to its end; closing the stream closes it.
 */
public class RandomRWInputStream extends InputStream
{
	public RandomRWInputStream(RandomRW in)
	{
		this.in = in;
	}

	public int read() throws IOException
	{
		byte[] one = new byte[1];
		int n = read(one, 0, 1);
		return (n <= 0) ? -1 : (one[0] & 0xFF);
	}

	public int read(byte[] buf, int off, int len) throws IOException
	{
		return in.read(buf, off, len);
	}

	public void close() throws IOException
	{
		in.close();
	}

	private final RandomRW in;
}
