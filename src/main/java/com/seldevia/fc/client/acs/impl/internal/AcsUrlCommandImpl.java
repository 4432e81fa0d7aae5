/*
 * Names an ACS URL command; commands compare and hash by name alone.
 */
package com.seldevia.fc.client.acs.impl.internal;

import com.seldevia.fc.client.acs.internal.IAcsUrlCommand;

/**
 * An ACS URL command, known by its name.
 */
final class AcsUrlCommandImpl implements IAcsUrlCommand
{
	AcsUrlCommandImpl(String name)
	{
		m_name = name;
	}

	public String getName()
	{
		return m_name;
	}

	public boolean equals(Object other)
	{
		// Equal to any IAcsUrlCommand with the same name, not only to this class; a null name
		// throws NullPointerException here and in hashCode.
		return other instanceof IAcsUrlCommand && m_name.equals(((IAcsUrlCommand)other).getName());
	}

	public int hashCode()
	{
		return m_name.hashCode();
	}

	public String toString()
	{
		return m_name;
	}

	private final String m_name;
}
