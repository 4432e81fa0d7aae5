package com.seldevia.fc.client.impl;

/**
 * The version of this client library, as its jar's manifest gives it.
 */
public final class VersionFinder
{
    private static final String UNKNOWN_VERSION = "0.0.0.0";

    private static String s_version;

    private VersionFinder()
    {
    }

    public static synchronized String getDFCVersion()
    {
        // The synchronized method works the version out once, and every later call returns the
        // cached string.
        if (s_version == null)
        {
            Package pkg = VersionFinder.class.getPackage();
            String version = (pkg != null) ? pkg.getImplementationVersion() : null;
            if (version == null && pkg != null)
                version = pkg.getSpecificationVersion();
            s_version = (version != null) ? version : UNKNOWN_VERSION;
        }
        return s_version;
    }
}
