package com.seldevia.fc.client.impl.typeddata;

/**
 * Thrown when a value index lies outside the values of an attribute.
 */
public class ValueIndexException extends IndexOutOfBoundsException
{
    private static final long serialVersionUID = 1L;

    /**
     * maxIndex is the last valid index: 2 for an attribute with three values.
     */
    public ValueIndexException(String attrName, int valueIndex, int maxIndex)
    {
        super("Value index " + valueIndex + " of attribute " + attrName + " is out of range (last index " + maxIndex + ")");
    }
}
