package com.seldevia.fc.client.acs.impl.common.util;

public final class AcsStringUtil
{
	private AcsStringUtil()
	{
	}

	/**
	 * name="value", for messages and content identifications.
	 */
	public static String toString(String name, String value)
	{
		// Nothing is escaped: quotes in the value pass through, and a null value gives
		// name="null".
		return name + "=\"" + value + "\"";
	}

	/**
	 * The value without surrounding blanks; null becomes "".
	 */
	public static String trim(String value)
	{
		return value == null ? "" : value.trim();
	}
}
