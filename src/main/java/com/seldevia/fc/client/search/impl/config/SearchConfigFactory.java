package com.seldevia.fc.client.search.impl.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Gives the search configuration. The settings are read once from the dfc.properties found on the
 * class path (keys dfc.search.*); a setting that is not given takes its default.
 */
public final class SearchConfigFactory
{
    private static SearchConfig s_config;

    private SearchConfigFactory()
    {
    }

    public static synchronized SearchConfig getConfig()
    {
        if (s_config == null)
            s_config = new PropertiesSearchConfig(loadProperties());
        return s_config;
    }

    private static Properties loadProperties()
    {
        Properties properties = new Properties();
        InputStream in = SearchConfigFactory.class.getClassLoader() == null ? null
            : SearchConfigFactory.class.getClassLoader().getResourceAsStream("dfc.properties");
        if (in != null)
        {
            try
            {
                properties.load(in);
            }
            catch (IOException e)
            {
                properties.clear();
            }
            finally
            {
                try
                {
                    in.close();
                }
                catch (IOException e)
                {
                    // nothing more to read
                }
            }
        }
        return properties;
    }

    private static final class PropertiesSearchConfig implements SearchConfig
    {
        private final Properties m_properties;

        PropertiesSearchConfig(Properties properties)
        {
            m_properties = properties;
        }

        private String get(String key, String defaultValue)
        {
            String value = m_properties.getProperty("dfc.search." + key);
            return value == null || value.trim().length() == 0 ? defaultValue : value.trim();
        }

        private int getInt(String key, int defaultValue)
        {
            try
            {
                return Integer.parseInt(get(key, Integer.toString(defaultValue)));
            }
            catch (NumberFormatException e)
            {
                return defaultValue;
            }
        }

        private long getLong(String key, long defaultValue)
        {
            try
            {
                return Long.parseLong(get(key, Long.toString(defaultValue)));
            }
            catch (NumberFormatException e)
            {
                return defaultValue;
            }
        }

        private boolean getBoolean(String key, boolean defaultValue)
        {
            return Boolean.valueOf(get(key, Boolean.toString(defaultValue))).booleanValue();
        }

        public String getRmiRegistryHost() { return get("ecis.host", "localhost"); }
        public int getRmiRegistryPort() { return getInt("ecis.port", 3005); }
        public String getECISRmiName() { return get("ecis.rmi_name", "xtrim.RmiApi"); }
        public String getDefaultLoginName() { return get("ecis.username", "ecis"); }
        public String getDefaultLoginPwd() { return get("ecis.password", ""); }
        public String getSubDomainName() { return get("ecis.sub_domain", ""); }
        public int getMaxEcisBrokers() { return getInt("max_ecis_brokers", 2); }
        public int getMaxDocbaseBrokers() { return getInt("max_docbase_brokers", 5); }
        public long getECISAccessTimeout() { return getLong("ecis.access_timeout", 180000L); }
        public boolean isECIOptionEnabled() { return getBoolean("ecis.enable", false); }
        public int getMaxResults() { return getInt("max_results", 1000); }
        public int getMaxResultsPerSource() { return getInt("max_results_per_source", 350); }
        public long getSearchSourceCacheTimeout() { return getLong("sourcecache.timeout", 600000L); }
        public long getFormatCacheTimeout() { return getLong("formatcache.timeout", 3600000L); }
        public long getTypeAssistantCacheTimeout() { return getLong("typecache.timeout", 3600000L); }
        public boolean isFullTextSearchEnabled() { return getBoolean("fulltext.enable", true); }
        public String getLocalECIRootPath() { return get("ecis.local_root", ""); }
        public boolean isRmiSslEnabled() { return getBoolean("ecis.ssl.enable", false); }
        public String getRmiSslKeyStore() { return get("ecis.ssl.keystore", ""); }
        public String getRmiSslKeyStorePassword() { return get("ecis.ssl.keystore_password", ""); }
        public String getDfcTimeZone() { return get("timezone", java.util.TimeZone.getDefault().getID()); }
        public long getEcisRetryPeriod() { return getLong("ecis.retry.period", 300000L); }
        public String getBackupRmiRegistryHost() { return get("ecis.backup.host", ""); }
        public int getBackupRmiRegistryPort() { return getInt("ecis.backup.port", 3005); }
    }
}
