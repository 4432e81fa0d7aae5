package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.client.content.internal.IContentSource;
import java.io.InputStream;

/**
 * Content read from a stream the caller gave. The stream can be read once only.
 */
public class InputStreamContentSource implements IContentSource
{
	public InputStreamContentSource(InputStream stream, long size)
	{
		m_stream = stream;
		// The size is taken as given and is not checked against the stream.
		m_size = size;
	}

	public InputStream getInputStream()
	{
		// The same stream is returned on every call, so a second read carries on where the first
		// stopped.
		return m_stream;
	}

	public long getSize()
	{
		return m_size;
	}

	private final InputStream m_stream;
	private final long m_size;
}
