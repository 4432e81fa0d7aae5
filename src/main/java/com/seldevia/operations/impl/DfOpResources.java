package com.seldevia.operations.impl;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The numbered texts of the operations, read from the resource bundle of this name when one is
 * on the class path.
 */
public class DfOpResources
{
    private static final String BUNDLE_NAME = "com.seldevia.operations.impl.DfOpResources";

    private ResourceBundle m_bundle;

    public DfOpResources()
    {
        try
        {
            // A missing bundle is not an error: every lookup then yields null.
            m_bundle = ResourceBundle.getBundle(BUNDLE_NAME);
        }
        catch (MissingResourceException e)
        {
            m_bundle = null;
        }
    }

    /**
     * The text numbered id, or null when there is none.
     */
    public String getString(int id)
    {
        String text = null;
        if (m_bundle != null)
        {
            try
            {
                // Keys are the decimal form of id, so 1000 looks up "1000". A missing key gives
                // null, not an exception.
                text = m_bundle.getString(Integer.toString(id));
            }
            catch (MissingResourceException e)
            {
                text = null;
            }
        }
        return text;
    }
}
