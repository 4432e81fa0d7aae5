/*
 * Holds the two delivery types as shared constants; DeliveryType has no equals, so types compare
 * by identity.
 */
package com.seldevia.fc.client.acs.impl.dms.message;

public final class AcsDmsMessageDestinationDeliveryTypes
{
	private AcsDmsMessageDestinationDeliveryTypes()
	{
	}

	public static final IAcsDmsMessageDestinationDeliveryType PUSH = new DeliveryType("push");
	public static final IAcsDmsMessageDestinationDeliveryType PULL = new DeliveryType("pull");

	/**
	 * PULL for "pull" (any case), else PUSH.
	 */
	public static IAcsDmsMessageDestinationDeliveryType getInstance(String name)
	{
		// equalsIgnoreCase(null) is false, so a null name or an unknown one such as "poll" yields
		// PUSH.
		return PULL.getName().equalsIgnoreCase(name) ? PULL : PUSH;
	}

	private static final class DeliveryType implements IAcsDmsMessageDestinationDeliveryType
	{
		DeliveryType(String name)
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
