package com.seldevia.fc.common.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;

/**
 * One resource bundle made of all the message bundles registered by the parts of the library. A
 * key is looked up in the bundles in the order they were added.
 */
public final class GlobalResourceBundle extends ResourceBundle
{
    /**
     * Base name of the library's own message bundle, added first when it is on the class path.
     */
    private static final String DFC_BUNDLE_NAME = "com.seldevia.fc.common.messages.DfcMessages";

    /**
     * The instance is built when the class loads, so the library bundle is added before any
     * lookup.
     */
    private static final GlobalResourceBundle s_instance = new GlobalResourceBundle();

    public static GlobalResourceBundle getInstance()
    {
        return s_instance;
    }

    private GlobalResourceBundle()
    {
        try
        {
            add(ResourceBundle.getBundle(DFC_BUNDLE_NAME));
        }
        catch (MissingResourceException e)
        {
            // no message bundle on the class path: message ids are shown as they are
        }
    }

    public synchronized void add(ResourceBundle bundle)
    {
        // Null and an already added bundle are ignored, so registering a bundle again does not
        // change the lookup order.
        if (bundle != null && !m_bundles.contains(bundle))
            m_bundles.add(bundle);
    }

    protected synchronized Object handleGetObject(String key)
    {
        for (ResourceBundle bundle : m_bundles)
        {
            // The first bundle holding the key wins, and later bundles cannot override it.
            // Returning null lets ResourceBundle try the parent and then throw
            // MissingResourceException.
            if (bundle.containsKey(key))
                return bundle.getObject(key);
        }
        return null;
    }

    public synchronized Enumeration<String> getKeys()
    {
        // LinkedHashSet drops a key that several bundles hold and keeps the order in which keys
        // first appear.
        Set<String> keys = new LinkedHashSet<String>();
        for (ResourceBundle bundle : m_bundles)
            keys.addAll(bundle.keySet());
        return Collections.enumeration(keys);
    }

    private final List<ResourceBundle> m_bundles = new ArrayList<ResourceBundle>();
}
