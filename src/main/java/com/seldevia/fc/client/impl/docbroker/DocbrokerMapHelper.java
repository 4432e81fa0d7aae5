/*
 * Builds DocbrokerMap instances. A map is either created empty for callers to fill through
 * addDocbrokerEntry, or filled from the repeating dfc.docbroker preferences. Gaps are filled with
 * defaults: the default port, no timeout, the default protocol and plain-first secure mode.
 */
package com.seldevia.fc.client.impl.docbroker;

import com.seldevia.fc.common.DfPreferences;

/**
 * Builds docbroker maps, from given entries or from the docbroker preferences
 * (dfc.docbroker.host, .port, .protocol and .timeout, one value per docbroker).
 */
public final class DocbrokerMapHelper
{
    public static final int DEFAULT_PORT = 1489;
    public static final String DEFAULT_PROTOCOL = "rpc_static";

    /**
     * Plain connections first, secure ones when those fail.
     */
    private static final int DEFAULT_SECURE_CONNECT_MODE = 1;

    private DocbrokerMapHelper()
    {
    }

    public static DocbrokerMap createDocbrokerMap()
    {
        return new DocbrokerMap();
    }

    public static void addDocbrokerEntry(DocbrokerMap map, String host, int port, String protocol, int timeoutInSeconds)
    {
        map.add(host, port, (protocol == null) ? DEFAULT_PROTOCOL : protocol, timeoutInSeconds,
                DEFAULT_SECURE_CONNECT_MODE);
    }

    public static DocbrokerMap createDocbrokerMapFromPreferences()
    {
        DfPreferences preferences = DfPreferences.getInstance();
        DocbrokerMap map = createDocbrokerMap();
        // The host list sets the number of entries; the port, timeout and protocol lists are read
        // at the same index, so they may be shorter.
        int count = preferences.getValueCountUnchecked(DfPreferences.DFC_DOCBROKER_HOST);
        for (int i = 0; i < count; i++)
        {
            String host = preferences.getRepeatingStringUnchecked(DfPreferences.DFC_DOCBROKER_HOST, i);
            // A blank host is skipped but its index is still used up, which keeps the other lists
            // aligned: hosts a, "", b with ports 1, 2, 3 give a:1 and b:3.
            if (host == null || host.length() == 0)
                continue;
            int port = intValue(preferences, DfPreferences.DFC_DOCBROKER_PORT, i, DEFAULT_PORT);
            int timeout = intValue(preferences, DfPreferences.DFC_DOCBROKER_TIMEOUT, i, 0);
            String protocol = stringValue(preferences, DfPreferences.DFC_DOCBROKER_PROTOCOL, i);
            addDocbrokerEntry(map, host, port, protocol, timeout);
        }
        return map;
    }

    private static String stringValue(DfPreferences preferences, String name, int index)
    {
        // An index past the end of the list, or an empty value, counts as unset and gives null,
        // which the callers turn into their defaults.
        if (index >= preferences.getValueCountUnchecked(name))
            return null;
        String value = preferences.getRepeatingStringUnchecked(name, index);
        return (value == null || value.length() == 0) ? null : value;
    }

    private static int intValue(DfPreferences preferences, String name, int index, int defaultValue)
    {
        String value = stringValue(preferences, name, index);
        if (value == null)
            return defaultValue;
        try
        {
            // A non-numeric value such as "x" falls back to the default, just like a missing one.
            return Integer.parseInt(value.trim());
        }
        catch (NumberFormatException e)
        {
            return defaultValue;
        }
    }
}
