package com.seldevia.fc.client.impl.docbase;

import java.util.ListResourceBundle;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The resource bundle of the messages servers report, read from the docbase_messages properties
 * beside this class when they are on the class path.
 */
public final class DocbaseMessages
{
    private static final String BUNDLE_NAME = "com.seldevia.fc.client.impl.docbase.docbase_messages";

    private DocbaseMessages()
    {
    }

    public static ResourceBundle getResourceBundle()
    {
        try
        {
            // Loaded for the default locale; the ResourceBundle cache spares repeated lookups
            // reloading the properties.
            return ResourceBundle.getBundle(BUNDLE_NAME);
        }
        catch (MissingResourceException e)
        {
            // without the properties, message ids stand for themselves
            return new ListResourceBundle()
            {
                protected Object[][] getContents()
                {
                    // getString on this empty bundle throws MissingResourceException for every
                    // key.
                    return new Object[0][];
                }
            };
        }
    }
}
