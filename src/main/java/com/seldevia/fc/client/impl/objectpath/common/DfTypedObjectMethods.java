package com.seldevia.fc.client.impl.objectpath.common;

import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.common.DfException;

/**
 * Helpers for reading typed objects.
 */
public final class DfTypedObjectMethods
{
    private DfTypedObjectMethods()
    {
    }

    /**
     * All values of a repeating attribute, as strings.
     */
    public static String[] getRepeatingAttributeValue(IDfTypedObject object, String attrName) throws DfException
    {
        // The array has one slot per value. A count of zero gives an empty array, never null.
        int count = object.getValueCount(attrName);
        String[] values = new String[count];
        for (int i = 0; i < count; i++)
            values[i] = object.getRepeatingString(attrName, i);
        return values;
    }
}
