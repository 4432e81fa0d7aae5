package com.seldevia.fc.client.acs.internal;

/**
 * A named value sent with an ACS content request; signable ones are covered by the request's
 * signature.
 */
public interface IContentInfoDataElement
{
	public abstract String getName();

	public abstract String getValue();

	/**
	 * Only elements for which this returns true are covered by the signature.
	 */
	public abstract boolean isSignable();
}
