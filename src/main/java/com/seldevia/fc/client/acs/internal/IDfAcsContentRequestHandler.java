package com.seldevia.fc.client.acs.internal;

/**
 * Turns a content request into the URL sent to the ACS server.
 */
public interface IDfAcsContentRequestHandler
{
	/**
	 * The URL is built from the request as it stands, signature included.
	 */
	public abstract String makeURL(IDfAcsContentRequestInternal request);
}
