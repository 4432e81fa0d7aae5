package com.seldevia.fc.client.content.internal;

/**
 * Moves content through a content transfer server rather than the repository connection.
 */
public interface IContentMover
{
	/**
	 * Where a mover left content parked: the parking server and the tokens of the parked data
	 * and resource fork.
	 */
	public static interface ParkedResult
	{
		public abstract AcsServerType getServerType();

		public abstract String getParkingServerConfigName();

		/**
		 * Token of the parked data content.
		 */
		public abstract String getParkedContentToken();

		/**
		 * Token of the parked resource fork content.
		 */
		public abstract String getParkedOtherToken();
	}
}
