/*
 * Parses configuration numbers as floats. A null or unparseable value becomes a DfSearchException
 * that carries the offending text.
 */
package com.seldevia.fc.client.search.impl.util;

import com.seldevia.fc.client.search.DfSearchException;

/**
 * Number parsing for the search configuration.
 */
public final class MathUtil
{
    private MathUtil()
    {
    }

    public static float parseFloat(String value) throws DfSearchException
    {
        if (value == null)
            throw new DfSearchException("INVALID_NUMBER", (Object) null);
        try
        {
            // Surrounding spaces are trimmed first, so " 0.5 " parses as 0.5.
            return Float.parseFloat(value.trim());
        }
        catch (NumberFormatException e)
        {
            throw new DfSearchException("INVALID_NUMBER", value);
        }
    }
}
