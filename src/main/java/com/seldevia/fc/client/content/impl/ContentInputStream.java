package com.seldevia.fc.client.content.impl;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * The stream a store hands out for reading one content. It reads from the stream the store
 * opened (a server puller, a local file ...), and closing it closes that stream.
 */
public class ContentInputStream extends FilterInputStream
{
	public ContentInputStream(InputStream stream)
	{
		// Nothing is added over FilterInputStream: reads and close go straight to the wrapped
		// stream.
		super(stream);
	}
}
