/*
 * Adds to AcsContentRequestBase1 request accessors that delegate to the content info the subclass
 * supplies: object id, command, request time, mode, data elements and two server descriptions.
 * makeURL passes this request to the handler held by the superclass. No content info value is
 * cached here; each accessor asks getContentInfo again.
 */
package com.seldevia.fc.client.acs.impl.common.request.impl;

import com.seldevia.fc.client.acs.impl.common.config.cache.IAcsServerBaseInfo;
import com.seldevia.fc.client.acs.impl.common.content.IAcsContentInfo;
import com.seldevia.fc.client.acs.internal.IAcsUrlCommand;
import com.seldevia.fc.client.acs.internal.IContentInfoDataElement;
import com.seldevia.fc.client.acs.internal.IDfAcsContentRequestHandler;
import com.seldevia.fc.client.acs.internal.IDfAcsContentRequestInternal;
import com.seldevia.fc.common.IDfId;
import java.util.Iterator;

/**
 * A content request over a content info: what the content is and which server it goes to come
 * from the info, the URL from the request handler.
 */
public abstract class AcsContentRequestBase2 extends AcsContentRequestBase1 implements IDfAcsContentRequestInternal
{
	protected AcsContentRequestBase2(IDfAcsContentRequestHandler acsContentRequestHandler, long length, String mimeType)
	{
		super(acsContentRequestHandler, length, mimeType);
	}

	/**
	 * Every accessor below dereferences this result, so a subclass must return a non-null info.
	 */
	protected abstract IAcsContentInfo getContentInfo();

	public String makeURL()
	{
		return getAcsContentRequestHandler().makeURL(this);
	}

	public IDfId getObjectId()
	{
		return getContentInfo().getObjectId();
	}

	public String getProtocol()
	{
		// The protocol comes from getServerBaseInfo, not from getAcsServerBaseInfo; the two are
		// separate values of the content info.
		return getContentInfo().getServerBaseInfo().getProtocol();
	}

	public IAcsUrlCommand getCommand()
	{
		return getContentInfo().getCommand();
	}

	public String getRequestTime()
	{
		return getContentInfo().getRequestTime();
	}

	public int getMode()
	{
		return getContentInfo().getMode();
	}

	public IAcsServerBaseInfo getServerBaseInfo()
	{
		return getContentInfo().getServerBaseInfo();
	}

	public IAcsServerBaseInfo getAcsServerBaseInfo()
	{
		return getContentInfo().getAcsServerBaseInfo();
	}

	public Iterator<IContentInfoDataElement> contentInfoDataElementIterator()
	{
		return getContentInfo().contentInfoDataElementIterator();
	}

	public boolean isParallelStreamingSupported()
	{
		// Unlike getProtocol, parallel streaming is decided by the ACS server description.
		return getContentInfo().getAcsServerBaseInfo().isParallelStreamingSupported();
	}

	/**
	 * Copies the signature and encryption of another request for the same content.
	 */
	protected void copySignature(AcsContentRequestBase2 other)
	{
		set(other);
	}
}
