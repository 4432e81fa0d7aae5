/*
 * Holds, field by field, the server's reply to one push; nothing is checked, and an unset field
 * keeps Java's default, zero for the numbers and null for the strings.
 */
package com.seldevia.fc.client.content.impl;

/**
 * What the server answered at the end of one push.
 */
class PushResult
{
	PushResult()
	{
	}

	long getSize()
	{
		return m_size;
	}

	void setSize(long size)
	{
		m_size = size;
	}

	int getDataTicket()
	{
		return m_dataTicket;
	}

	void setDataTicket(int dataTicket)
	{
		m_dataTicket = dataTicket;
	}

	String getContentHash()
	{
		return m_contentHash;
	}

	void setContentHash(String contentHash)
	{
		m_contentHash = contentHash;
	}

	String getContentAddress()
	{
		return m_contentAddress;
	}

	void setContentAddress(String contentAddress)
	{
		m_contentAddress = contentAddress;
	}

	String getEncodedContentAttrs()
	{
		return m_encodedContentAttrs;
	}

	void setEncodedContentAttrs(String encodedContentAttrs)
	{
		m_encodedContentAttrs = encodedContentAttrs;
	}

	/**
	 * A long, so a size past the int range still fits, while the data ticket stays an int.
	 */
	private long m_size;
	private int m_dataTicket;
	private String m_contentHash;
	private String m_contentAddress;
	private String m_encodedContentAttrs;
}
