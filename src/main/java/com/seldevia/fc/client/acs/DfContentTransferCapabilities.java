/*
 * Provides the only two transfer capability instances, READ and WRITE, each named by a plain
 * string.
 */
package com.seldevia.fc.client.acs;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

@Visibility(visibility = VisibilityType.PUBLIC)
public final class DfContentTransferCapabilities
{
	private DfContentTransferCapabilities()
	{
	}

	public static final IDfContentTransferCapability READ = new Capability("read");
	public static final IDfContentTransferCapability WRITE = new Capability("write");

	/**
	 * The class is private, so no other instances exist and callers can compare by identity, as
	 * DfAcsClient does with ==.
	 */
	private static final class Capability implements IDfContentTransferCapability
	{
		Capability(String name)
		{
			m_name = name;
		}

		public String getName()
		{
			return m_name;
		}

		public String toString()
		{
			return m_name;
		}

		private final String m_name;
	}
}
