package com.seldevia.tracing.core;

/**
 * One argument of a traced call, in the printable form it is traced with.
 */
public class Parameter
{
    public Parameter(String value)
    {
        m_value = value;
    }

    public String getValue()
    {
        return m_value;
    }

    public String toString()
    {
        // Prints the value unchanged, so an argument traces as given; a null value gives null.
        return m_value;
    }

    private final String m_value;
}
