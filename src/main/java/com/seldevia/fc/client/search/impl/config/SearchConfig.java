package com.seldevia.fc.client.search.impl.config;

/**
 * Search configuration interface
 */
public interface SearchConfig
{
    /**
     * Fetches RMI registry host on ECIS side
     * 
     * @return RMI registry host
     */
    String getRmiRegistryHost();

    /**
     * Fetches RMI registry port on ECIS side
     * 
     * @return RMI registry port
     */
    int getRmiRegistryPort();

    /**
     * Fetches RMI registered ECIS query broker name
     * 
     * @return ECIS IDfRemoteSearch name string
     */
    String getECISRmiName();

    /**
     * Fetches search user name exported to ECIS for connecting to IQ server
     * 
     * @return default user name string
     */
    String getDefaultLoginName();

    /**
     * Fetches search user password exported to ECIS for connecting to IQ server
     * 
     * @return default user password string
     */
    String getDefaultLoginPwd();

    /**
     * Fetches IQ sub-domain name registered on ECIS
     * 
     * @return sub-domain name string
     */
    String getSubDomainName();

    /**
     * Fetches maximum allowed ECIS brokers that can be instantiated locally
     * 
     * @return maximum number of ECIS services
     */
    int getMaxEcisBrokers();

    /**
     * Fetches maximum allowed docbase brokers
     * 
     * @return maximum number of docbase brokers
     */
    int getMaxDocbaseBrokers();

    /**
     * Fetches ECIS access timeout
     * 
     * @return timeout in milliseconds
     */
    long getECISAccessTimeout();

    /**
     * Checks whether ECI parsing is enabled
     * 
     * @return TRUE if enabled, FALSE otherwise
     */
    boolean isECIOptionEnabled();

    /**
     * Fetches maximum number of results that can be returned on ECIS
     * 
     * @return maximum results per query
     */
    int getMaxResults();

    /**
     * Fetches maximum number of results that are valid per each source on ECIS
     * 
     * @return maximum results per source
     */
    int getMaxResultsPerSource();

    /**
     * Fetches IQ server searchable source list cache timeout
     * 
     * @return timeout in milliseconds
     */
    long getSearchSourceCacheTimeout();

    /**
     * Fetches ECI formats cache timeout
     * 
     * @return timeout in milliseconds
     */
    long getFormatCacheTimeout();

    /**
     * Fetches ECI type assistant cache timeout
     * 
     * @return timeout in milliseconds
     */
    long getTypeAssistantCacheTimeout();

    /**
     * Checks whether full-text search is enabled
     * 
     * @return TRUE if enabled, FALSE otherwise
     */
    boolean isFullTextSearchEnabled();

    /**
     * Returns local ECI root search folder path
     * 
     * @return local ECI root search folder path
     */
    String getLocalECIRootPath();

    /**
     * Checks whether RMI SSL requests are enabled
     * 
     * @return TRUE if enabled, FALSE otherwise
     */
    boolean isRmiSslEnabled();

    /**
     * Returns SSL client key store
     * 
     * @return RMI SSL client key store
     */
    String getRmiSslKeyStore();

    /**
     * Returns SSL client key store password
     * 
     * @return RMI SSL client key store pwd
     */
    String getRmiSslKeyStorePassword();

    /**
     * Returns DFC client time zone
     * 
     * @return DFC client time zone
     */
    String getDfcTimeZone();

    /**
     * Returns ECIS middleware retry period
     * 
     * @return ECIS middleware retry period
     */
    long getEcisRetryPeriod();

    /**
     * Returns backup ECIS RMI registry host name
     * 
     * @return ECIS RMI registry host name
     */
    String getBackupRmiRegistryHost();

    /**
     * Returns backup ECIS registry port
     * 
     * @return ECIS RMI registry port
     */
    int getBackupRmiRegistryPort();
}
