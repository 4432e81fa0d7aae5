/*
 * Stand-in for glguerin.io.FileHelper (outside code that no package registry serves), written
 * from what com.seldevia.fc.impl.util.DfMacUtils needs: copying a stream into another.
 */
package glguerin.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File and stream helpers.
 */
public class FileHelper
{
	/**
	 * Copies all of in to out through the given buffer, then closes both (also when the copy
	 * fails).
	 */
	public static void writeAllThenClose(InputStream in, OutputStream out, byte[] buffer) throws IOException
	{
		try
		{
			int n;
			while ((n = in.read(buffer, 0, buffer.length)) != -1)
				out.write(buffer, 0, n);
		}
		finally
		{
			try
			{
				in.close();
			}
			finally
			{
				out.close();
			}
		}
	}
}
