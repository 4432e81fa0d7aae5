/*
 * Builds the errors raised when content is added to an object against the content rules; each
 * factory method fixes one message, so callers only pick the case.
 */
package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.common.DfException;

/**
 * An error in how content is added to or removed from an object.
 */
public class DfContentException extends DfException
{
	public DfContentException(String message)
	{
		super(message);
	}

	public static DfContentException newBatchRenditionConflict()
	{
		return new DfContentException("A batch rendition cannot be added together with changed content of the same format and page");
	}

	/**
	 * The given modifier is quoted as passed; a null one shows as null in the message.
	 */
	public static DfContentException newNoPageModifierForBatch(String pageModifier)
	{
		return new DfContentException("Batch renditions take no page modifier, but \"" + pageModifier + "\" was given");
	}

	public static DfContentException newBadPageModifier()
	{
		return new DfContentException("The page modifier dm_batch is reserved and cannot be given");
	}
}
