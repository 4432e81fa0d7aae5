package com.seldevia.fc.client.impl.util;

/**
 * A date value that cannot be read in the expected date format.
 */
public class IllegalDateValueException extends IllegalArgumentException
{
    private static final long serialVersionUID = 1L;

    private final String m_value;

    public IllegalDateValueException(String value)
    {
        super("Illegal date value: " + value);
        // Keeps the value as passed, before trimming.
        m_value = value;
    }

    public String getValue()
    {
        return m_value;
    }
}
