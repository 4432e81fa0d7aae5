/*
 * Immutable name and value; toString joins them as name=value with no encoding, and a null prints
 * as null.
 */
package com.seldevia.fc.client.acs.impl.common.util;

public class NameValuePair
{
	public NameValuePair(String name, String value)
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

	public String toString()
	{
		return m_name + "=" + m_value;
	}

	private final String m_name;
	private final String m_value;
}
