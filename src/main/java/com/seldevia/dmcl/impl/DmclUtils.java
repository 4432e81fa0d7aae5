package com.seldevia.dmcl.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.IDfList;

import java.util.StringTokenizer;

/**
 * Conversions of API command arguments.
 */
public final class DmclUtils
{
    private DmclUtils()
    {
    }

    /**
     * An API flag: T, TRUE or 1 (in any case) is true, anything else false.
     */
    public static boolean getBoolean(String value)
    {
        // Surrounding whitespace is ignored, so " t " is true; "yes", "0" and "" are false. A null
        // value throws NullPointerException.
        String flag = value.trim();
        return flag.equalsIgnoreCase("T") || flag.equalsIgnoreCase("TRUE") || flag.equals("1");
    }

    /**
     * The non-empty parts of the text between the delimiters, in order.
     */
    public static IDfList getListOfStrings(String values, String delimiters)
        throws DfException
    {
        IDfList list = new DfList();
        // Each character of delimiters splits, and runs of them give no empty parts: "a,,b" with
        // "," gives a and b. Empty text gives an empty list.
        StringTokenizer tokenizer = new StringTokenizer(values, delimiters);
        while (tokenizer.hasMoreTokens())
            list.appendString(tokenizer.nextToken());
        return list;
    }
}
