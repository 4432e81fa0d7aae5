/*
 * Rejects a string value longer than its attribute allows, keeping the attribute name and the
 * allowed length for callers that handle it.
 */
package com.seldevia.fc.client.impl.typeddata;

/**
 * Thrown when a string value is longer than its attribute allows.
 */
public class ValueLengthException extends IllegalArgumentException
{
    private static final long serialVersionUID = 1L;

    /**
     * Both fields are set once in the constructor and are repeated in the message text.
     */
    private final String m_attributeName;
    private final int m_allowedLength;

    public ValueLengthException(String attributeName, int allowedLength)
    {
        super("Value of attribute " + attributeName + " is longer than " + allowedLength + " characters");
        m_attributeName = attributeName;
        m_allowedLength = allowedLength;
    }

    public String getAttributeName()
    {
        return m_attributeName;
    }

    public int getAllowedLength()
    {
        return m_allowedLength;
    }
}
