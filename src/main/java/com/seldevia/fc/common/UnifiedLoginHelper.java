package com.seldevia.fc.common;

/**
 * Support for unified logon: logging on to the server as the user logged on to this Windows
 * machine, identified by the security id (SID) of that user. The SID is read through the JDK's
 * Windows login module (com.sun.security.auth.module.NTSystem), which exists only on Windows.
 */
public final class UnifiedLoginHelper
{
    private static final String NT_SYSTEM_CLASS = "com.sun.security.auth.module.NTSystem";

    private UnifiedLoginHelper()
    {
    }

    public static boolean isULSupportedByClient()
    {
        // Checked first, so the Windows-only class is looked up only on Windows.
        if (!DfSystem.isOSWindows())
            return false;
        try
        {
            Class.forName(NT_SYSTEM_CLASS);
            return true;
        }
        catch (ClassNotFoundException e)
        {
            return false;
        }
    }

    /**
     * The SID of the user logged on to this machine, or null when it cannot be had.
     */
    public static String getULUserSid()
    {
        if (!isULSupportedByClient())
            return null;
        try
        {
            // Reached by reflection, so nothing links to the class where it is absent.
            Object ntSystem = Class.forName(NT_SYSTEM_CLASS).getConstructor().newInstance();
            return (String)ntSystem.getClass().getMethod("getUserSID").invoke(ntSystem);
        }
        catch (Exception e)
        {
            // Any failure, including one thrown by getUserSID, is logged and gives null.
            DfLogger.warn(UnifiedLoginHelper.class, "Cannot read the security id of the logged on user", null, e);
            return null;
        }
    }
}
