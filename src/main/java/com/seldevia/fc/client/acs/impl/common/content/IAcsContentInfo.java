/*
 * Extends IContentInfoElement with read-only getters that describe one piece of content and the
 * server base info serving it, plus add and contentInfoDataElementIterator for the
 * IContentInfoDataElement entries attached to it. Only types are fixed here, for example a long
 * length and int proximity and mode; storage and ordering are left to implementations.
 */
package com.seldevia.fc.client.acs.impl.common.content;

import com.seldevia.fc.client.acs.impl.common.config.cache.IAcsServerBaseInfo;
import com.seldevia.fc.client.acs.impl.common.request.IContentInfoElement;
import com.seldevia.fc.client.acs.internal.IAcsUrlCommand;
import com.seldevia.fc.client.acs.internal.IContentInfoDataElement;
import com.seldevia.fc.common.IDfId;

import java.util.Iterator;

public interface IAcsContentInfo
    extends IContentInfoElement
{

    public abstract IAcsUrlCommand getCommand();

    public abstract IAcsServerBaseInfo getServerBaseInfo();

    public abstract IAcsServerBaseInfo getAcsServerBaseInfo();

    public abstract long getLength();

    public abstract IDfId getObjectId();

    public abstract String getRequestTime();

    public abstract String getDeltaPeriod();

    public abstract int getProximity();

    public abstract int getMode();

    public abstract String getHashCode();

    public abstract void add(IContentInfoDataElement dataElement);

    public abstract Iterator<IContentInfoDataElement> contentInfoDataElementIterator();
}
