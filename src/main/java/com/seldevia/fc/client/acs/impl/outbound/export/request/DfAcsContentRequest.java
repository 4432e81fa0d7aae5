package com.seldevia.fc.client.acs.impl.outbound.export.request;

import com.seldevia.fc.client.acs.impl.common.config.cache.IAcsServerBaseInfo;
import com.seldevia.fc.client.acs.impl.common.content.IAcsContentInfo;
import com.seldevia.fc.client.acs.impl.common.content.IAcsSignableContentInfo;
import com.seldevia.fc.client.acs.impl.common.request.IContentRequestElement;
import com.seldevia.fc.client.acs.impl.common.request.impl.AcsContentRequestBase2;
import com.seldevia.fc.client.acs.impl.outbound.export.content.AcsExportContentInfo;
import com.seldevia.fc.client.acs.internal.IDfAcsContentRequestHandler;
import com.seldevia.fc.client.acs.internal.IDocbaseId;

/**
 * The request to read one content (data or resource fork) of an object page.
 */
public class DfAcsContentRequest extends AcsContentRequestBase2 implements IContentRequestElement
{
	/**
	 * The base request is given the content's length and MIME type from the info.
	 */
	DfAcsContentRequest(AcsExportContentInfo contentInfo, IDfAcsContentRequestHandler acsContentRequestHandler)
	{
		super(acsContentRequestHandler, contentInfo.getLength(), contentInfo.getMimeType());
		m_contentInfo = contentInfo;
	}

	/**
	 * The same request through another server, with the same signature.
	 */
	DfAcsContentRequest getInstance(IAcsServerBaseInfo serverBaseInfo)
	{
		// This request keeps the same handler, so the URL is made the same way for the new server.
		DfAcsContentRequest request = new DfAcsContentRequest(new AcsExportContentInfo(m_contentInfo, serverBaseInfo), getAcsContentRequestHandler());
		// The signature is copied from this request rather than made again for the new server.
		request.copySignature(this);
		return request;
	}

	/**
	 * Empty content is not worth asking a second server for.
	 */
	boolean hasContent()
	{
		// A length of 0 or less counts as no content.
		return m_contentInfo.getLength() > 0;
	}

	protected IAcsContentInfo getContentInfo()
	{
		return m_contentInfo;
	}

	public IAcsSignableContentInfo getSignableContentInfo()
	{
		return m_contentInfo;
	}

	/**
	 * Read URLs name the repository through the object id only, so none is given here.
	 */
	public IDocbaseId getDocbaseId()
	{
		return null;
	}

	private final AcsExportContentInfo m_contentInfo;
}
