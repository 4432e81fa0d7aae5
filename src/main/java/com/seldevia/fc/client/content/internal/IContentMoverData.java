package com.seldevia.fc.client.content.internal;

/**
 * What a content mover needs to know about the content it moves.
 */
public interface IContentMoverData
{
	/**
	 * How the resource fork of Macintosh content travels with the data.
	 */
	public static enum ResourceForkMode
	{
		NONE,
		SEPARATE,
		COMBINED
	}

	/**
	 * Where the content to be moved is.
	 */
	public static enum ContentLocation
	{
		LOCAL,
		/**
		 * ACS and BOCS match the AcsServerType values of the same names.
		 */
		ACS,
		BOCS
	}
}
