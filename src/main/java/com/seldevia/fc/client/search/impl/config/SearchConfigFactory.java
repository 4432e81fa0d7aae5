/*
 * Serves one shared configuration object whose getters hold no state of their own: each call reads
 * DfPreferences afresh, trimming most string values and widening int values where a long is
 * returned. Callers reach it only through getConfig, since both the constructor and the
 * implementing class are private.
 */
package com.seldevia.fc.client.search.impl.config;

import com.seldevia.fc.common.DfPreferences;

import java.util.TimeZone;

/**
 * Gives the search configuration, read from the preferences (the dfc.search.* keys of
 * DfPreferences, or their older aliases). Each setting is read when it is asked for, so a change
 * of a dynamic preference is seen by the next search.
 */
public final class SearchConfigFactory
{
    /**
     * Built once when the class loads; the object has no fields, so sharing it between threads
     * shares no mutable data.
     */
    private static final SearchConfig s_config = new PreferencesSearchConfig();

    private SearchConfigFactory()
    {
    }

    public static SearchConfig getConfig()
    {
        return s_config;
    }

    private static final class PreferencesSearchConfig implements SearchConfig
    {
        private static DfPreferences preferences()
        {
            // Fetched on every call rather than cached, so the getters always read the current
            // preferences instance.
            return DfPreferences.getInstance();
        }

        private static String getString(String key)
        {
            // Surrounding spaces are cut from string settings such as host names, names and paths.
            return preferences().getStringUnchecked(key).trim();
        }

        private static int getInt(String key)
        {
            return preferences().getIntUnchecked(key);
        }

        private static boolean getBoolean(String key)
        {
            return preferences().getBooleanUnchecked(key);
        }

        public String getRmiRegistryHost() { return getString(DfPreferences.DFC_SEARCH_ECIS_HOST); }
        public int getRmiRegistryPort() { return getInt(DfPreferences.DFC_SEARCH_ECIS_PORT); }
        public String getECISRmiName() { return getString(DfPreferences.DFC_SEARCH_ECIS_RMI_NAME); }
        public String getDefaultLoginName() { return getString(DfPreferences.DFC_SEARCH_ECIS_USERNAME); }
        /**
         * The password is passed on untrimmed, so any leading or trailing spaces in it are kept.
         */
        public String getDefaultLoginPwd() { return preferences().getStringUnchecked(DfPreferences.DFC_SEARCH_ECIS_PASSWORD); }
        public String getSubDomainName() { return getString(DfPreferences.DFC_SEARCH_ECIS_ADAPTER_DOMAIN); }
        public int getMaxEcisBrokers() { return getInt(DfPreferences.DFC_SEARCH_ECIS_BROKER_COUNT); }
        public int getMaxDocbaseBrokers() { return getInt(DfPreferences.DFC_SEARCH_DOCBASE_BROKER_COUNT); }
        /**
         * The timeout is read as an int preference and widened to long; the other long getters
         * work the same way.
         */
        public long getECISAccessTimeout() { return getInt(DfPreferences.DFC_SEARCH_ECIS_REQUEST_TIMEOUT); }
        public boolean isECIOptionEnabled() { return getBoolean(DfPreferences.DFC_SEARCH_ECIS_ENABLE); }
        public int getMaxResults() { return getInt(DfPreferences.DFC_SEARCH_MAX_RESULTS); }
        public int getMaxResultsPerSource() { return getInt(DfPreferences.DFC_SEARCH_MAX_RESULTS_PER_SOURCE); }
        public long getSearchSourceCacheTimeout() { return getInt(DfPreferences.DFC_SEARCH_SOURCECACHE_REFRESH_INTERVAL); }
        public long getFormatCacheTimeout() { return getInt(DfPreferences.DFC_SEARCH_FORMATCACHE_REFRESH_INTERVAL); }
        public long getTypeAssistantCacheTimeout() { return getInt(DfPreferences.DFC_SEARCH_TYPECACHE_REFRESH_INTERVAL); }
        /**
         * Full-text enablement comes from a DfPreferences method of its own rather than from a
         * dfc.search key.
         */
        public boolean isFullTextSearchEnabled() { return preferences().isFullTextSearchEnabled(); }
        public boolean isRmiSslEnabled() { return getBoolean(DfPreferences.DFC_SEARCH_ECIS_SSL_ENABLE); }
        public String getRmiSslKeyStore() { return getString(DfPreferences.DFC_SEARCH_ECIS_SSL_KEYSTORE); }
        /**
         * Like the login password, the keystore password is not trimmed.
         */
        public String getRmiSslKeyStorePassword() { return preferences().getStringUnchecked(DfPreferences.DFC_SEARCH_ECIS_SSL_KEYSTORE_PASSWORD); }
        public long getEcisRetryPeriod() { return getInt(DfPreferences.DFC_SEARCH_ECIS_RETRY_PERIOD); }
        public String getBackupRmiRegistryHost() { return getString(DfPreferences.DFC_SEARCH_ECIS_BACKUP_HOST); }
        public int getBackupRmiRegistryPort() { return getInt(DfPreferences.DFC_SEARCH_ECIS_BACKUP_PORT); }

        /**
         * The preferences hold no local root folder for the external sources: there is none.
         */
        public String getLocalECIRootPath() { return ""; }

        /**
         * The time zone of the preferences (dfc.time_zone), or the one of the machine.
         */
        public String getDfcTimeZone()
        {
            String timeZone = preferences().getTimeZone();
            // A value that is null or only spaces falls back to the JVM default zone, e.g. an
            // empty setting on a machine set to UTC gives "UTC"; any other value is returned
            // trimmed and is not checked against known zone IDs.
            return timeZone == null || timeZone.trim().length() == 0 ? TimeZone.getDefault().getID() : timeZone.trim();
        }
    }
}
