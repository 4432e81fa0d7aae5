package com.seldevia.fc.client.content;

import com.seldevia.fc.common.DfException;

/**
 * An error in the content attributes (content_attr_name and its value lists) of a content.
 */
public class DfContentAttrException extends DfException
{
	public DfContentAttrException(String message)
	{
		super(message);
	}

	public static DfContentAttrException newContentAttrTooLongException(String attrName, String value)
	{
		// The whole value is put into the message, however long it is.
		return new DfContentAttrException("The value of content attribute " + attrName + " is too long: " + value);
	}
}
