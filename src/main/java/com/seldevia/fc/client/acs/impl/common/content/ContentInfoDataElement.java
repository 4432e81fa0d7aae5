package com.seldevia.fc.client.acs.impl.common.content;

import com.seldevia.fc.client.acs.internal.IContentInfoDataElement;

/**
 * A named value sent with a content request and covered by its signature.
 */
public class ContentInfoDataElement implements IContentInfoDataElement
{
	public ContentInfoDataElement(String name, String value)
	{
		m_name = name;
		m_value = value;
	}

	public String getName()
	{
		return m_name;
	}

	public String getValue()
	{
		return m_value;
	}

	public boolean isSignable()
	{
		// Always true, so any change to a name or value changes the signed text.
		return true;
	}

	private final String m_name;
	private final String m_value;
}
