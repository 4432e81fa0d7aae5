/*
 * Extends the public content request interface with read-only accessors for internal use: flags
 * for optional settings, signature data, transient name-value fields, the URL command, request
 * time, mode, repository identifier, server base info, content info data elements, parallel
 * streaming support and encryption mode.
 */
package com.seldevia.fc.client.acs.internal;

import com.seldevia.fc.client.acs.IDfAcsContentRequest;
import com.seldevia.fc.client.acs.impl.common.config.cache.IAcsServerBaseInfo;
import com.seldevia.fc.client.acs.impl.common.util.NameValuePair;

import java.util.Iterator;

public abstract interface IDfAcsContentRequestInternal extends IDfAcsContentRequest
{
  public abstract boolean isCompressionSet();

  public abstract boolean isRecoverySet();

  public abstract boolean isContentOffsetSet();

  public abstract boolean isContentLengthSet();

  public abstract boolean isMimeTypeSet();

  public abstract String getSignature();

  public abstract String getSignatureVersion();

  public abstract NameValuePair[] getTransientFields();

  public abstract IAcsUrlCommand getCommand();

  public abstract String getRequestTime();

  public abstract int getMode();

  public abstract IDocbaseId getDocbaseId();

  public abstract IAcsServerBaseInfo getServerBaseInfo();

  public abstract IAcsServerBaseInfo getAcsServerBaseInfo();

  /**
   * Content info data elements are handed out through a typed Iterator, while transient fields
   * come back as an array from getTransientFields.
   */
  public abstract Iterator<IContentInfoDataElement> contentInfoDataElementIterator();

  public abstract boolean isParallelStreamingSupported();

  public abstract String getEncryptionMode();
}
