package com.seldevia.xml.xpath.res;

import java.util.ListResourceBundle;

/**
 * The XPath error messages, by key. The default bundle holds no entries of its own; a lookup of
 * a missing key fails with MissingResourceException as for any resource bundle.
 */
public class XPATHErrorResources extends ListResourceBundle
{
    /**
     * The table is empty, so every key is looked up in the parent bundle, if there is one.
     */
    private static final Object[][] s_contents = new Object[0][];

    protected Object[][] getContents()
    {
        return s_contents;
    }
}
