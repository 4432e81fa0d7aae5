package com.seldevia.fc.client.acs.impl.common.request.impl;

import com.seldevia.fc.client.acs.impl.common.request.IContentRequest;
import com.seldevia.fc.client.acs.impl.common.request.IContentRequestElement;
import com.seldevia.fc.client.acs.impl.common.request.IRequestFactory;
import com.seldevia.fc.client.acs.impl.outbound.export.content.DataAndResourceContentInfo;
import com.seldevia.fc.client.acs.internal.IDfAcsContentRequestHandler;

/**
 * Makes one request per data and resource content info pair, through a request factory.
 */
public class RequestUtil
{
	public RequestUtil(IRequestFactory requestFactory)
	{
		m_requestFactory = requestFactory;
	}

	/**
	 * The array comes from the factory, so it has the factory's element type.
	 */
	public IContentRequest[] getRequestArray(DataAndResourceContentInfo infos[])
	{
		// One URL handler is shared by every element made here.
		IDfAcsContentRequestHandler handler = new AcsUrlContentRequestHandler();
		// Sized to the input, so an empty info array gives an empty request array.
		IContentRequest requests[] = m_requestFactory.newRequestArray(infos.length);
		for (int i = 0; i < infos.length; i++)
		{
			IContentRequestElement data = m_requestFactory.newRequestElementInstance(infos[i].getData(), handler);
			// Pairs without resource content get a null resource element, and newRequestInstance
			// receives it as is.
			IContentRequestElement resource = infos[i].getResource() == null ? null : m_requestFactory.newRequestElementInstance(infos[i].getResource(), handler);
			requests[i] = m_requestFactory.newRequestInstance(data, resource);
		}
		return requests;
	}

	private final IRequestFactory m_requestFactory;
}
