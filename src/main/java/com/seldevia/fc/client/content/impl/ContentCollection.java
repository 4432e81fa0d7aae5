/*
 * Exposes a content stream as a collection whose rows are successive pieces of up to 64 KiB. Each
 * next call reads the following piece, installs it as the object's data and returns true, until
 * the stream runs out or the collection is closed; both of those close the stream and leave next
 * returning false from then on.
 */
package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.client.DfTypedObject;
import com.seldevia.fc.client.IDfContentCollection;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.client.impl.typeddata.DynamicallyTypedData;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.common.DfException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * A collection over the bytes of one content. Each row holds the next piece of at most
 * PIECE_SIZE bytes: "length" is its size, and "content" the bytes, one character per byte
 * (ISO-8859-1), so getString gives them back unchanged.
 */
class ContentCollection extends DfTypedObject implements IDfContentCollection
{
	private ContentCollection(InputStream stream, long size)
	{
		m_stream = stream;
		m_size = size;
	}

	static ContentCollection newInstance(IDfSession session, InputStream stream, long size)
	{
		ContentCollection collection = new ContentCollection(stream, size);
		collection.setObjectSession((ISession)session);
		return collection;
	}

	public boolean next() throws DfException
	{
		// After the end or a close, no further read of the stream is tried.
		if (m_state == DF_CLOSED_STATE || m_state == DF_NO_MORE_ROWS_STATE)
			return false;
		byte[] piece = new byte[PIECE_SIZE];
		int count;
		try
		{
			count = readPiece(piece);
		}
		catch (IOException e)
		{
			throw DfException.convert(e);
		}
		// Only an exhausted stream gives zero, since readPiece fills the piece whenever bytes
		// remain.
		if (count <= 0)
		{
			m_state = DF_NO_MORE_ROWS_STATE;
			closeStream();
			return false;
		}
		ITypedData row = new DynamicallyTypedData();
		row.setInt("length", count);
		row.setString("content", new String(piece, 0, count, StandardCharsets.ISO_8859_1));
		// The typed-object view returned by getTypedObject now shows this row.
		initData(row);
		m_row = row;
		m_state = DF_READY_STATE;
		return true;
	}

	public void close() throws DfException
	{
		m_state = DF_CLOSED_STATE;
		closeStream();
	}

	public int getState()
	{
		return m_state;
	}

	public IDfTypedObject getTypedObject() throws DfException
	{
		return this;
	}

	/**
	 * The row last read, or null before the first.
	 */
	ITypedData currentRow()
	{
		return m_row;
	}

	long getSize()
	{
		return m_size;
	}

	private int readPiece(byte[] piece) throws IOException
	{
		int total = 0;
		// A single read may return fewer bytes than asked, so this keeps reading until the piece
		// is full or the stream ends, and every row but the last is full. A 150000-byte stream
		// gives rows of 65536, 65536 and 18928 bytes.
		while (total < piece.length)
		{
			int count = m_stream.read(piece, total, piece.length - total);
			if (count < 0)
				break;
			total += count;
		}
		return total;
	}

	private void closeStream() throws DfException
	{
		try
		{
			m_stream.close();
		}
		catch (IOException e)
		{
			throw DfException.convert(e);
		}
	}

	private static final int PIECE_SIZE = 64 * 1024;
	private final InputStream m_stream;
	private final long m_size;
	private int m_state = DF_INITIAL_STATE;
	private ITypedData m_row;
}
