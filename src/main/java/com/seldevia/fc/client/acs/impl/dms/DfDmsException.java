package com.seldevia.fc.client.acs.impl.dms;

import com.seldevia.fc.common.DfException;

/**
 * A message could not be handed to the messaging server.
 */
public class DfDmsException extends DfException
{
	public DfDmsException(String message)
	{
		super(message);
	}

	/**
	 * The cause carries the I/O failure behind a post that could not be made.
	 */
	public DfDmsException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
