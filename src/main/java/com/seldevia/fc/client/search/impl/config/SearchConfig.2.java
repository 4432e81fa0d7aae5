/*
 * Supplies search settings through getters only, with no setters declared. The settings are an RMI
 * registry host and port with a backup pair, SSL key store settings, default login values, broker
 * limits and result caps overall and per source. They also include cache timeouts, a retry period,
 * feature flags and a time zone string.
 */
package com.seldevia.fc.client.search.impl.config;

public abstract interface SearchConfig
{
  public abstract String getRmiRegistryHost();

  public abstract int getRmiRegistryPort();

  public abstract String getECISRmiName();

  public abstract String getDefaultLoginName();

  public abstract String getDefaultLoginPwd();

  public abstract String getSubDomainName();

  public abstract int getMaxEcisBrokers();

  public abstract int getMaxDocbaseBrokers();

  public abstract long getECISAccessTimeout();

  public abstract boolean isECIOptionEnabled();

  public abstract int getMaxResults();

  public abstract int getMaxResultsPerSource();

  public abstract long getSearchSourceCacheTimeout();

  public abstract long getFormatCacheTimeout();

  public abstract long getTypeAssistantCacheTimeout();

  public abstract boolean isFullTextSearchEnabled();

  public abstract String getLocalECIRootPath();

  public abstract boolean isRmiSslEnabled();

  public abstract String getRmiSslKeyStore();

  public abstract String getRmiSslKeyStorePassword();

  public abstract String getDfcTimeZone();

  public abstract long getEcisRetryPeriod();

  /**
   * The backup pair has the same types as getRmiRegistryHost and getRmiRegistryPort, a String host
   * and an int port.
   */
  public abstract String getBackupRmiRegistryHost();

  public abstract int getBackupRmiRegistryPort();
}
