package com.seldevia.dmcl.impl;

/**
 * Tells whether the native API bridge runs in this process; this plain Java client carries no
 * native bridge, so it never does.
 */
public final class NativeCodeIndicator
{
    /**
     * A constant false, so isNativeJNICodePresent never gives true.
     */
    private static final boolean s_nativeJNICodePresent = false;

    private NativeCodeIndicator()
    {
    }

    public static boolean isNativeJNICodePresent()
    {
        return s_nativeJNICodePresent;
    }
}
