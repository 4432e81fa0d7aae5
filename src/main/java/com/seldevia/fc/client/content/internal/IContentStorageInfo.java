/*
 * Read-only view of how content is stored: data and other tickets and sizes, encoded attributes,
 * hash, CA handle, server type, parking tokens and turbo contents; IStorageApi builds instances.
 */
package com.seldevia.fc.client.content.internal;

public abstract interface IContentStorageInfo
{
  public abstract int getDataTicket();

  public abstract int getOtherTicket();

  public abstract long getContentSize();

  public abstract long getOtherSize();

  public abstract String getEncodedContentAttrs();

  public abstract String getDataHash();

  public abstract String getCaHandle();

  public abstract int getServerType();

  public abstract String getParkingServerConfigName();

  public abstract String getParkedContentToken();

  public abstract String getParkedOtherToken();

  public abstract String getTurboContents();
}
