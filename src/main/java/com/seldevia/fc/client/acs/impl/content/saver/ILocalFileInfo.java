package com.seldevia.fc.client.acs.impl.content.saver;

/**
 * Local file (and optional resource fork file) a content saver manager reads content from.
 */
public interface ILocalFileInfo
{
	public abstract String getPath();

	/**
	 * The path of the resource fork file that goes with the data file from getPath.
	 */
	public abstract String getResourceForkPath();
}
