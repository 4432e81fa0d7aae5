package com.seldevia.fc.client.content.internal;

import com.seldevia.fc.common.DfException;
import java.io.InputStream;

/**
 * Where content to be stored is read from. Each call opens the content anew; the caller closes
 * the stream.
 */
public interface IContentSource
{
	/**
	 * Calling again lets the content be read once more from the start.
	 */
	public abstract InputStream getInputStream()
		throws DfException;
}
