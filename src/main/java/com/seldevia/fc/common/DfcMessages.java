package com.seldevia.fc.common;

import com.seldevia.fc.common.impl.GlobalResourceBundle;

import java.util.ResourceBundle;

/**
 * Access to the library's messages.
 */
final class DfcMessages
{
    private DfcMessages()
    {
    }

    /**
     * The bundle the library's message ids are looked up in.
     */
    public static ResourceBundle getResourceBundle()
    {
        // Not cached here; each call returns whatever GlobalResourceBundle currently gives.
        return GlobalResourceBundle.getInstance();
    }
}
