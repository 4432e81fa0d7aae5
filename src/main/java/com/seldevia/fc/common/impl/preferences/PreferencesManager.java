/*
 * Loads the configuration file into two preference sets when constructed and, when the file is a
 * local file, polls its modification time on a daemon timer. The constructor finds the file,
 * records its location in both sets, loads the persistent set and then the active set as an
 * initial load, and starts polling only when a timestamp can be read. Reloads reach only the
 * active set and skip preferences that are not modifiable. The timestamp is shared between the
 * constructor and the timer thread.
 */
package com.seldevia.fc.common.impl.preferences;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.DfPreferences;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Reads the configuration file (dfc.properties) into the preferences and reads it again when it
 * changes. The file is the one named by the system property "dfc.properties.file", or else
 * dfc.properties found on the class path.
 */
public final class PreferencesManager
{
    private static final String CONFIG_FILE_PROPERTY = "dfc.properties.file";
    private static final String CONFIG_FILE_NAME = "dfc.properties";

    public PreferencesManager(DfPreferences activePreferences, DfPreferences persistentPreferences)
    {
        m_activePreferences = activePreferences;
        m_persistentPreferences = persistentPreferences;
        // With no file, the constructor stops here: no location is recorded and no timer is
        // started.
        m_configUrl = findConfigFile();
        if (m_configUrl == null)
        {
            DfLogger.info(this, "No " + CONFIG_FILE_NAME + " found; the preferences keep their defaults", null, null);
            return;
        }
        Properties values = readConfigFile();
        // The location is recorded before the values are loaded, so a loaded value containing
        // ${dfc.config.dir} can expand from that preference.
        recordConfigLocation(m_activePreferences);
        recordConfigLocation(m_persistentPreferences);
        m_persistentPreferences.loadProperties(values, true);
        m_activePreferences.loadProperties(values, true);
        // The timestamp is 0 for a URL that is not a file: URL (for example dfc.properties inside
        // a jar) or for a file that cannot be read, and then nothing is watched.
        m_lastModified = getConfigFileTimestamp();
        if (m_lastModified != 0)
            startWatching();
    }

    private static URL findConfigFile()
    {
        String path = System.getProperty(CONFIG_FILE_PROPERTY);
        try
        {
            if (path != null && path.length() > 0)
            {
                File file = new File(path);
                // An existing path is used as a file, and any other text is parsed as a URL. A
                // malformed URL raises MalformedURLException, an IOException, so a warning is
                // logged and the class path is searched instead.
                return file.exists() ? file.toURI().toURL() : new URL(path);
            }
        }
        catch (IOException e)
        {
            DfLogger.warn(PreferencesManager.class, "Cannot use configuration file " + path, null, e);
        }
        ClassLoader loader = PreferencesManager.class.getClassLoader();
        // The class loader is null when the class was loaded by the bootstrap loader, so the
        // system class loader is asked instead.
        return loader == null ? ClassLoader.getSystemResource(CONFIG_FILE_NAME) : loader.getResource(CONFIG_FILE_NAME);
    }

    private Properties readConfigFile()
    {
        Properties values = new Properties();
        try
        {
            InputStream in = m_configUrl.openStream();
            try
            {
                values.load(in);
            }
            finally
            {
                in.close();
            }
        }
        catch (IOException e)
        {
            // On a read error, whatever was loaded before the error is returned, possibly nothing;
            // loading an empty set changes no values.
            DfLogger.warn(this, "Cannot read configuration file " + m_configUrl, null, e);
        }
        return values;
    }

    /**
     * Sets the read-only dfc.config.file and dfc.config.dir preferences.
     */
    private void recordConfigLocation(DfPreferences preferences)
    {
        try
        {
            preferences.setString(DfPreferences.DFC_CONFIG_FILE, m_configUrl.toString());
            File file = getConfigFile();
            // The directory is known only for file: URLs and is the parent of the file.
            if (file != null)
                preferences.setString(DfPreferences.DFC_CONFIG_DIR, file.getParentFile().getAbsolutePath());
        }
        catch (DfException e)
        {
            DfLogger.warn(this, "Cannot record the configuration file location", null, e);
        }
    }

    private File getConfigFile()
    {
        if (!"file".equals(m_configUrl.getProtocol()))
            return null;
        try
        {
            return new File(m_configUrl.toURI());
        }
        catch (Exception e)
        {
            // toURI fails for URLs with characters a URI does not allow (such as an unescaped
            // space), so the raw URL path is used instead.
            return new File(m_configUrl.getPath());
        }
    }

    private long getConfigFileTimestamp()
    {
        File file = getConfigFile();
        return file == null ? 0 : file.lastModified();
    }

    /**
     * Checks the file every dfc.config.check_interval seconds and loads it again into the active
     * preferences when it changed.
     */
    private void startWatching()
    {
        // The check interval is in seconds and is used as at least one second: 0 or a negative
        // value gives 1000 ms. The timer thread is a daemon, so it does not keep the JVM running.
        long interval = 1000L * Math.max(1, m_activePreferences.getIntUnchecked(DfPreferences.DFC_CONFIG_CHECK_INTERVAL));
        Timer timer = new Timer("PreferencesManager", true);
        timer.schedule(new TimerTask()
        {
            public void run()
            {
                long lastModified = getConfigFileTimestamp();
                // A timestamp of 0 (file gone or unreadable) keeps the current values. Any other
                // change, older or newer, reloads the file, and a reload is never an initial load.
                if (lastModified != 0 && lastModified != m_lastModified)
                {
                    m_lastModified = lastModified;
                    m_activePreferences.loadProperties(readConfigFile(), false);
                }
            }
        }, interval, interval);
    }

    private final DfPreferences m_activePreferences;
    private final DfPreferences m_persistentPreferences;
    private final URL m_configUrl;
    /**
     * Written by the timer thread and read by it after the constructor set it, hence volatile.
     */
    private volatile long m_lastModified;
}
