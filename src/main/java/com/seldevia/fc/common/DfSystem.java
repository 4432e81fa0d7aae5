package com.seldevia.fc.common;

/**
 * Facts about the system the program runs on.
 */
public final class DfSystem
{
    private DfSystem()
    {
    }

    public static boolean isOSWindows()
    {
        // A missing os.name property gives the empty string, hence false.
        return System.getProperty("os.name", "").toLowerCase().startsWith("windows");
    }
}
