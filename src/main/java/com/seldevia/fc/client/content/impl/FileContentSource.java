/*
 * Opens the named local file anew on each getInputStream call, so the content can be read more
 * than once; each stream is the caller's to close.
 */
package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.client.content.internal.IContentSource;
import com.seldevia.fc.common.DfException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Content read from a local file.
 */
public class FileContentSource implements IContentSource
{
	public FileContentSource(String path)
	{
		m_path = path;
	}

	public InputStream getInputStream() throws DfException
	{
		try
		{
			return new FileInputStream(m_path);
		}
		catch (IOException e)
		{
			// A missing or unreadable file comes back as the DfException that convert makes of the
			// IOException.
			throw DfException.convert(e);
		}
	}

	public String getPath()
	{
		return m_path;
	}

	private final String m_path;
}
