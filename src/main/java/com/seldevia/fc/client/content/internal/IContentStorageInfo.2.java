/*
 * Declares only getters describing how one piece of content is stored: tickets, sizes, hash,
 * handle, server type, parking tokens, encoded attributes and turbo contents.
 */
package com.seldevia.fc.client.content.internal;

public interface IContentStorageInfo {
    int getDataTicket();

    int getOtherTicket();

    long getContentSize();

    long getOtherSize();

    String getEncodedContentAttrs();

    String getDataHash();

    String getCaHandle();

    int getServerType();

    String getParkingServerConfigName();

    String getParkedContentToken();

    String getParkedOtherToken();

    String getTurboContents();
}
