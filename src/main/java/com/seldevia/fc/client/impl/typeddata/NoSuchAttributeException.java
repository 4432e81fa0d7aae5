package com.seldevia.fc.client.impl.typeddata;

/**
 * Thrown when an attribute is asked for by a name or index its type does not define.
 */
public class NoSuchAttributeException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    private final String m_attributeName;

    public NoSuchAttributeException(String attrName)
    {
        super("No such attribute: " + attrName);
        m_attributeName = attrName;
    }

    public NoSuchAttributeException(int attrIndex)
    {
        super("No attribute at index " + attrIndex);
        // For an index, getAttributeName returns the index as text, such as "3" for index 3.
        m_attributeName = String.valueOf(attrIndex);
    }

    public String getAttributeName()
    {
        return m_attributeName;
    }
}
