/*
 * Formats messages by id: a bundle pattern is filled with the arguments by MessageFormat, and an
 * id that the bundle lacks is echoed with its non-null arguments appended.
 */
package com.seldevia.fc.client.search.impl.config;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Messages of the search services, looked up by id in the SearchMessages resource bundle.
 * An id that the bundle lacks gives the id itself, followed by the arguments.
 */
public final class DfSearchMessages
{
    private static final String BUNDLE_NAME = "com.seldevia.fc.client.search.impl.config.SearchMessages";

    private DfSearchMessages()
    {
    }

    public static String getString(String messageId)
    {
        // With no arguments, a pattern that is found is returned as it stands, without
        // MessageFormat processing.
        return getString(messageId, (Object[]) null);
    }

    public static String getString(String messageId, Object arg)
    {
        // A single null argument still becomes a one-element array, so a pattern that is found is
        // formatted.
        return getString(messageId, new Object[] { arg });
    }

    public static String getString(String messageId, Object[] args)
    {
        String pattern = findPattern(messageId);
        if (pattern != null)
            return args == null ? pattern : MessageFormat.format(pattern, args);
        StringBuffer message = new StringBuffer(messageId == null ? "" : messageId);
        if (args != null)
        {
            for (int i = 0; i < args.length; i++)
            {
                // Null arguments are skipped but keep their index, so id X with {null, "b"} gives
                // "X, b" and with {"a", null, "b"} gives "X: a, b".
                if (args[i] != null)
                    message.append(i == 0 ? ": " : ", ").append(args[i]);
            }
        }
        return message.toString();
    }

    private static String findPattern(String messageId)
    {
        if (messageId == null)
            return null;
        try
        {
            return ResourceBundle.getBundle(BUNDLE_NAME).getString(messageId);
        }
        catch (MissingResourceException e)
        {
            return null;
        }
    }
}
