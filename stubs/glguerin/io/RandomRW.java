/*
 * Stand-in for glguerin.io.RandomRW (outside code that no package registry serves), written from
 * what com.seldevia.fc.impl.util.DfMacUtils needs: random-access reading of a file or of a piece
 * of one.
 */
package glguerin.io;

import java.io.IOException;

/**
 * Random-access reading of a sequence of bytes.
 */
public interface RandomRW
{
	/** The number of bytes. */
	long length() throws IOException;

	void seek(long position) throws IOException;

	/** Reads up to len bytes at the current position; -1 at the end. */
	int read(byte[] buf, int off, int len) throws IOException;

	void close() throws IOException;
}
