/*
 * Describes an ACS server's name, protocol, endpoints, type, version, enabled read, write and
 * asynchronous write modes, and message delivery type through read-only accessors. The
 * parallel-streaming flag is the only property with a setter, so implementations hold it as state
 * that callers can change after construction.
 */
package com.seldevia.fc.client.acs.impl.common.config.cache;

import com.seldevia.fc.client.acs.impl.dms.message.IAcsDmsMessageDestinationDeliveryType;
import com.seldevia.fc.client.content.internal.AcsServerType;

public interface IAcsServerBaseInfo {
    public String getServerName();

    public String getProtocol();

    public String getContentUrl();

    public String getWsPushUrl();

    public AcsServerType getAcsServerType();

    public int getMajorVersion();

    public int getMinorVersion();

    public boolean isReadEnabled();

    public boolean isWriteEnabled();

    public boolean isAsynchWriteEnabled();

    public IAcsDmsMessageDestinationDeliveryType getDeliveryType();

    public boolean isParallelStreamingSupported();

    public void setParallelStreamingSupported(
            boolean isParallelStreamingSupported);
}
