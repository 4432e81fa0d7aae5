/*
 * Holds a fixed content identification string and returns it from both getContentIdentification
 * and toString, so logs print it as it is.
 */
package com.seldevia.fc.client.acs.impl.common.request.impl;

import com.seldevia.fc.client.acs.impl.common.request.IAcsContentIdentification;

public class AcsBaseContentIdentification implements IAcsContentIdentification
{
	public AcsBaseContentIdentification(String contentIdentification)
	{
		m_contentIdentification = contentIdentification;
	}

	public String getContentIdentification()
	{
		return m_contentIdentification;
	}

	public String toString()
	{
		return m_contentIdentification;
	}

	private final String m_contentIdentification;
}
