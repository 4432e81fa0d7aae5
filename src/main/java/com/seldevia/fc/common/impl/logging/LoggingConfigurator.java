package com.seldevia.fc.common.impl.logging;

import com.seldevia.fc.common.DfPreferences;

import java.io.File;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * Sets up log4j once the preferences are known: when log4j has not been configured yet and a
 * log4j.properties file lies beside the configuration file, that file is used and watched for
 * changes.
 */
public final class LoggingConfigurator
{
    private static final String LOG4J_FILE_NAME = "log4j.properties";

    private LoggingConfigurator()
    {
    }

    public static synchronized void onPreferencesInitialized()
    {
        // An appender on the root logger means log4j was set up elsewhere, and that setup is left
        // as it is.
        if (s_configured || Logger.getRootLogger().getAllAppenders().hasMoreElements())
            return;
        DfPreferences preferences = DfPreferences.getInstance();
        String configDir = preferences.getStringUnchecked(DfPreferences.DFC_CONFIG_DIR);
        if (configDir == null || configDir.length() == 0)
            return;
        File file = new File(configDir, LOG4J_FILE_NAME);
        if (file.isFile())
        {
            // The preference is in seconds: e.g. 30 gives a watch interval of 30000 ms.
            long interval = 1000L * preferences.getIntUnchecked(DfPreferences.DFC_CONFIG_CHECK_INTERVAL);
            PropertyConfigurator.configureAndWatch(file.getAbsolutePath(), interval);
            // The flag is set only once a file is found, so a later call can still pick up a file
            // that appears after the first.
            s_configured = true;
        }
    }

    private static boolean s_configured = false;
}
