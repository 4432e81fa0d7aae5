/*
 * Null-tolerant String helpers for emptiness checks, null/empty conversion and integer parsing.
 */
package com.seldevia.fc.impl.util;

public class StringUtil
{
	public static boolean isEmptyOrNull(String str)
	{
		return (str == null || str.length() == 0);
	}

	/**
	 * Only the empty string becomes null; null and blank strings such as a single space pass
	 * through unchanged.
	 */
	public static String emptyToNull(String str)
	{
		if (str == null || str.length() != 0)
		{
			return str;
		}

		return null;
	}

	public static String nullToEmpty(String str)
	{
		if (str == null)
		{
			return EMPTY_STRING;
		}

		return str;
	}

	public static boolean isPositiveInteger(String str)
	{
		if (str == null || str.length() == 0)
		{
			return false;
		}

		return str.trim().matches("\\d+");
	}
	
	/**
     * Get int value from a string object.
     */
    public static int getInt(String str)
    {
    	if (str == null || str.length() == 0)
		{
			return 0;
		}
    	
        // Trims first, so " 7 " gives 7; a blank or non-numeric string throws
        // NumberFormatException.
        return Integer.parseInt(str.trim());
    }

	public static String EMPTY_STRING = "";
}
