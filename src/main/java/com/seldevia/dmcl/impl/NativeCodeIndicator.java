package com.seldevia.dmcl.impl;

/**
 * Tells whether the native API bridge runs in this process. The bridge marks itself present when it
 * loads; a plain Java client never does.
 */
public final class NativeCodeIndicator
{
    private static volatile boolean s_nativeJNICodePresent = false;

    private NativeCodeIndicator()
    {
    }

    public static boolean isNativeJNICodePresent()
    {
        return s_nativeJNICodePresent;
    }

    /**
     * Called by the native bridge once it has loaded.
     */
    public static void setNativeJNICodePresent(boolean present)
    {
        s_nativeJNICodePresent = present;
    }
}
