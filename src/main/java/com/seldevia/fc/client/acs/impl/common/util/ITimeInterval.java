package com.seldevia.fc.client.acs.impl.common.util;

/**
 * A time span in milliseconds that may change while it is in use (a preference).
 */
public interface ITimeInterval
{
	/**
	 * Read it each time it is needed, because it may differ between calls.
	 */
	public abstract long getInterval();
}
