package com.seldevia.fc.client.acs.impl.common.request.impl;

/**
 * Identifies the data and resource fork content an ACS request delivered, as kept in the client
 * registry.
 */
public class ContentIdentifier
{
	/**
	 * Both identifiers are stored as given, without checks, and never change afterwards.
	 */
	public ContentIdentifier(String contentIdentifier, String resourceForkIdentifier)
	{
		m_contentIdentifier = contentIdentifier;
		m_resourceForkIdentifier = resourceForkIdentifier;
	}

	public String getContentIdentifier()
	{
		return m_contentIdentifier;
	}

	public String getResourceForkIdentifier()
	{
		return m_resourceForkIdentifier;
	}

	private final String m_contentIdentifier;
	private final String m_resourceForkIdentifier;
}
