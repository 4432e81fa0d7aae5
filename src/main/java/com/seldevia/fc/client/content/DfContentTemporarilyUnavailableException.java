package com.seldevia.fc.client.content;

import com.seldevia.fc.common.DfException;

/**
 * Thrown when content exists but cannot be read yet, for instance while it is still parked on a
 * BOCS server waiting to be written to the repository.
 */
public class DfContentTemporarilyUnavailableException extends DfException
{
	/**
	 * The content is still expected to become readable, unlike a plain failure.
	 */
	public DfContentTemporarilyUnavailableException(String message)
	{
		super(message);
	}
}
