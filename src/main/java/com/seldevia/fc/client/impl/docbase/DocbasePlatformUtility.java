/*
 * Maps the os.name system property to a PLATFORM_ constant by prefix. The value is lower-cased
 * first, so "Windows 11" and "Mac OS X" both match, and "SunOS" and "Solaris" both give
 * PLATFORM_SOLARIS.
 */
package com.seldevia.fc.client.impl.docbase;

/**
 * The number the server knows the client's operating system family by.
 */
public final class DocbasePlatformUtility
{
    public static final int PLATFORM_UNKNOWN = 0;
    public static final int PLATFORM_WINDOWS = 1;
    public static final int PLATFORM_LINUX = 2;
    public static final int PLATFORM_MAC = 3;
    public static final int PLATFORM_SOLARIS = 4;
    public static final int PLATFORM_AIX = 5;
    public static final int PLATFORM_HPUX = 6;

    private DocbasePlatformUtility()
    {
    }

    public static int getPlatformId()
    {
        // An unset property reads as empty and, like any unlisted name, ends in PLATFORM_UNKNOWN.
        String os = System.getProperty("os.name", "").toLowerCase();
        if (os.startsWith("windows"))
            return PLATFORM_WINDOWS;
        if (os.startsWith("linux"))
            return PLATFORM_LINUX;
        if (os.startsWith("mac"))
            return PLATFORM_MAC;
        if (os.startsWith("sunos") || os.startsWith("solaris"))
            return PLATFORM_SOLARIS;
        if (os.startsWith("aix"))
            return PLATFORM_AIX;
        if (os.startsWith("hp-ux"))
            return PLATFORM_HPUX;
        return PLATFORM_UNKNOWN;
    }
}
