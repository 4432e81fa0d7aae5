package com.seldevia.fc.client.content.impl;

/**
 * A local copy of content made by getFile without a file name.
 */
public interface ILocalContentFile
{
	/**
	 * The path as the file was created. The file goes when the session purges its local files or
	 * disconnects.
	 */
	public abstract String getFullPath();
}
