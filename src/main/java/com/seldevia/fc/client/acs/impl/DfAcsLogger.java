/*
 * Routes ACS log calls at four levels to DfLogger, always under the DfAcsLogger class as their
 * category.
 */
package com.seldevia.fc.client.acs.impl;

import com.seldevia.fc.common.DfLogger;

/**
 * The log all ACS and BOCS messages go to.
 */
public final class DfAcsLogger
{
	private DfAcsLogger()
	{
	}

	public static void debug(String message, Object[] params)
	{
		// Only error passes a throwable; the other levels always pass null.
		DfLogger.debug(DfAcsLogger.class, message, params, null);
	}

	public static void info(String message, Object[] params)
	{
		DfLogger.info(DfAcsLogger.class, message, params, null);
	}

	public static void warn(String message, Object[] params)
	{
		DfLogger.warn(DfAcsLogger.class, message, params, null);
	}

	public static void error(String message, Object[] params, Throwable t)
	{
		DfLogger.error(DfAcsLogger.class, message, params, t);
	}
}
