package com.seldevia.fc.client.impl.typeddata;

/**
 * Thrown when an attribute's value was never set nor fetched and the data is not auto-filled.
 */
public class MissingValueException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    /**
     * The attribute name appears in the message.
     */
    public MissingValueException(String attrName)
    {
        super("Attribute value is missing: " + attrName);
    }
}
