package com.seldevia.fc.client.fulltext.internal;

/**
 * The range of versions of a content server that the export for indexing tells apart.
 */
public final class DfFtServerVersion
{
    public static final DfFtServerVersion BELOW5 = new DfFtServerVersion("BELOW5");
    public static final DfFtServerVersion V5 = new DfFtServerVersion("V5");
    public static final DfFtServerVersion V6_OR_HIGHER = new DfFtServerVersion("V6_OR_HIGHER");

    private DfFtServerVersion(String name)
    {
        m_name = name;
    }

    /**
     * @param serverVersion the version of the server, like "5.3.0.115 SP6 Win32.SQLServer".
     */
    public static DfFtServerVersion valueOf(String serverVersion)
    {
        // Null, or a version not starting with a digit, leaves major at 0 and gives BELOW5.
        int major = 0;
        if (serverVersion != null)
        {
            int end = 0;
            while (end < serverVersion.length() && Character.isDigit(serverVersion.charAt(end)))
                end++;
            if (end > 0)
                major = Integer.parseInt(serverVersion.substring(0, end));
        }
        if (major < 5)
            return BELOW5;
        return major == 5 ? V5 : V6_OR_HIGHER;
    }

    public String toString()
    {
        return m_name;
    }

    private final String m_name;
}
