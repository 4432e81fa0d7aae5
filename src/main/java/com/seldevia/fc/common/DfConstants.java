package com.seldevia.fc.common;

/**
 * Constants shared across the library.
 */
public final class DfConstants
{
    public static final String EMPTY_STRING = "";

    /**
     * The class holds only constants, so it is never instantiated.
     */
    private DfConstants()
    {
    }
}
