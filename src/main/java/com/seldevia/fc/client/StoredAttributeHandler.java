package com.seldevia.fc.client;

import com.seldevia.fc.client.attributehandler.IDfAttributeHandler;
import com.seldevia.fc.common.DfException;

/**
 * Handler of a stored attribute: values are read and written as stored, after the check a subclass
 * makes on each new value.
 */
class StoredAttributeHandler implements IDfAttributeHandler
{
    StoredAttributeHandler()
    {
    }

    public String get(IDfTypedObject object, String attributeName, int valueIndex)
        throws DfException
    {
        DfTypedObject typedObject = (DfTypedObject)object;
        // A single-valued attribute is read plainly only at index 0. Any other index goes through
        // the repeating accessor.
        if (valueIndex == 0 && !typedObject.isAttrRepeating(attributeName))
            return typedObject.getStringRaw(attributeName);
        return typedObject.getRepeatingStringRaw(attributeName, valueIndex);
    }

    public void set(IDfTypedObject object, String attributeName, int valueIndex, String value)
        throws DfException
    {
        // Checks before any write, so a refused value leaves the object unchanged.
        check(object, attributeName, value);
        DfTypedObject typedObject = (DfTypedObject)object;
        if (valueIndex == 0 && !typedObject.isAttrRepeating(attributeName))
            typedObject.setStringInternal(attributeName, value);
        else
            typedObject.setRepeatingStringInternal(attributeName, valueIndex, value);
    }

    /**
     * Refuses a value the attribute may not take; here only a missing value is refused.
     */
    protected void check(IDfTypedObject object, String attributeName, String value)
        throws DfException
    {
        // Subclasses call this first, before checkRange, because checkRange trims without a null
        // test.
        if (value == null)
            throw new DfException("DM_API_E_BADVALUE", new Object[] {
                attributeName, "null"
            });
    }

    /**
     * A check for whole numbers from min to max.
     */
    protected static void checkRange(String attributeName, String value, int min, int max)
        throws DfException
    {
        int number;
        try
        {
            // Blanks around the number are trimmed, so " 3 " passes. A non-numeric value fails
            // with the parse error as its cause.
            number = Integer.parseInt(value.trim());
        }
        catch (NumberFormatException e)
        {
            throw new DfException("DM_API_E_BADVALUE", new Object[] {
                attributeName, value
            }, e);
        }
        // Both bounds are inclusive. With 1 to 7, "1" and "7" pass, while "0" and "8" are refused.
        if (number < min || number > max)
            throw new DfException("DM_API_E_BADVALUE", new Object[] {
                attributeName, value
            });
    }
}
