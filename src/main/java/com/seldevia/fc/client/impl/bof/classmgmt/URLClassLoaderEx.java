package com.seldevia.fc.client.impl.bof.classmgmt;

import com.seldevia.fc.common.DfLogger;

import java.net.URL;
import java.net.URLClassLoader;

/**
 * A URL class loader that starts with no URLs, takes them one by one, and carries a description
 * for logging.
 */
public class URLClassLoaderEx extends URLClassLoader
{
    private final String m_description;

    /**
     * Starts with an empty URL list; addURL supplies the URLs afterwards.
     */
    public URLClassLoaderEx(ClassLoader parent, String description)
    {
        super(new URL[0], parent);
        m_description = description;
    }

    /**
     * Widens the protected URLClassLoader.addURL to public, so owners can add URLs after
     * construction.
     */
    public void addURL(URL url)
    {
        super.addURL(url);
    }

    /**
     * Logs that this loader defined or found the class.
     */
    protected void logLoading(Class<?> clazz)
    {
        // Checks the debug level first, so the argument array is not built when debug logging is
        // off.
        if (clazz != null && DfLogger.isDebugEnabled(this))
            DfLogger.debug(this, "Loaded {0} by {1}", new Object[] { clazz.getName(), this }, null);
    }

    public String getDescription()
    {
        return m_description;
    }

    public String toString()
    {
        // A null description prints as empty braces, e.g. "URLClassLoaderEx{}".
        return getClass().getSimpleName() + "{" + (m_description == null ? "" : m_description) + "}";
    }
}
