/*
 * Immutable major.minor pair that callers in this package compare against limits and print as
 * text, for example 2.1.
 */
package com.seldevia.fc.client.acs.impl.common.request.impl;

/**
 * A signature version, major.minor.
 */
public final class AcsSignatureVersion
{
	public AcsSignatureVersion(int majorVersion, int minorVersion)
	{
		m_majorVersion = majorVersion;
		m_minorVersion = minorVersion;
	}

	public int getMajorVersion()
	{
		return m_majorVersion;
	}

	public int getMinorVersion()
	{
		return m_minorVersion;
	}

	/**
	 * Strict comparison where the major number decides first, so 2.0 is after 1.9 but 1.5 is not
	 * after 1.5.
	 */
	boolean isAfter(int majorVersion, int minorVersion)
	{
		return m_majorVersion > majorVersion || (m_majorVersion == majorVersion && m_minorVersion > minorVersion);
	}

	public String toString()
	{
		return m_majorVersion + "." + m_minorVersion;
	}

	private final int m_majorVersion;
	private final int m_minorVersion;
}
