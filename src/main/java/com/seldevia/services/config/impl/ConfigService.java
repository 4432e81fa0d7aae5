/*
 * Resolves a configuration file name to a URL and wraps it in a ConfigFile. The class path of the
 * thread's context class loader is searched first, falling back to this class's own loader when
 * the context loader is null. The name is tried as a path to an existing regular file only when
 * that search finds nothing. A name found in neither place raises IllegalArgumentException rather
 * than returning null.
 */
package com.seldevia.services.config.impl;

import com.seldevia.fc.client.IDfModule;
import com.seldevia.services.config.IConfigFile;
import com.seldevia.services.config.IConfigService;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * The configuration service module: finds a configuration file by its name, first on the class
 * path, then in the file system.
 */
public class ConfigService implements IConfigService, IDfModule
{
    public ConfigService()
    {
    }

    public IConfigFile newConfigFile(String fileName)
    {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null)
            loader = ConfigService.class.getClassLoader();
        URL url = loader.getResource(fileName);
        File file = new File(fileName);
        try
        {
            // A class path resource therefore shadows a file of the same name: if "app.xml" exists
            // in both places, the resource wins.
            if (url == null && file.isFile())
                url = file.toURI().toURL();
        }
        catch (MalformedURLException e)
        {
            throw new IllegalArgumentException("bad configuration file name: " + fileName, e);
        }
        if (url == null)
            throw new IllegalArgumentException("configuration file not found: " + fileName);
        return new ConfigFile(url);
    }

    /**
     * Holds only the resolved URL, and its text is the only thing it exposes.
     */
    private static final class ConfigFile implements IConfigFile
    {
        private final URL m_url;

        ConfigFile(URL url)
        {
            m_url = url;
        }

        public String toString()
        {
            return m_url.toString();
        }
    }
}
