/*
 * Checks that a written value is a whole number in a closed range before passing it along the
 * handler chain.
 */
package com.seldevia.fc.client.attributehandler;

import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.common.DfException;

/**
 * Accepts only whole numbers from the given minimum to the given maximum, both included.
 */
public class DfIntegerFilter extends DfAbstractAttributeFilter
{
    private final int m_minValue;
    private final int m_maxValue;

    public DfIntegerFilter(int minValue, int maxValue)
    {
        m_minValue = minValue;
        m_maxValue = maxValue;
    }

    public void set(IDfTypedObject object, String attributeName, int valueIndex, String value)
        throws DfException
    {
        int number;
        try
        {
            // Surrounding spaces are allowed, so " 7 " parses; a value too large for an int, such
            // as "3000000000", fails here and counts as not an integer.
            number = Integer.parseInt(value.trim());
        }
        catch (NumberFormatException e)
        {
            throw new DfException("DFC_PREFERENCE_NOT_AN_INTEGER", new Object[] {
                attributeName, value
            }, e);
        }
        // With bounds 1 and 10, "0" and "11" are refused while "1" and "10" pass.
        if (number < m_minValue || number > m_maxValue)
            throw new DfException("DFC_PREFERENCE_OUT_OF_RANGE", new Object[] {
                attributeName, value, Integer.toString(m_minValue), Integer.toString(m_maxValue)
            });
        // The value goes on as given, spaces included, not as the parsed number.
        super.set(object, attributeName, valueIndex, value);
    }
}
