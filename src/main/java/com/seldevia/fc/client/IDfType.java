package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

/**
 * An object type of the repository; the DF_ codes are the attribute data types.
 */
public interface IDfType extends IDfPersistentObject
{
    public static final int DF_BOOLEAN = 0;
    public static final int DF_INTEGER = 1;
    public static final int DF_STRING = 2;
    public static final int DF_ID = 3;
    public static final int DF_TIME = 4;
    public static final int DF_DOUBLE = 5;

    public String getName() throws DfException;
}
