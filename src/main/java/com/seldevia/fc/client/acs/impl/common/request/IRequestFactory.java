package com.seldevia.fc.client.acs.impl.common.request;

import com.seldevia.fc.client.acs.internal.IDfAcsContentRequestHandler;

/**
 * Makes the requests of one kind (export, write ...) from content infos.
 */
public interface IRequestFactory
{
	public abstract IContentRequest[] newRequestArray(int size);

	/**
	 * data and resource are the data and resource fork elements of one request.
	 */
	public abstract IContentRequest newRequestInstance(IContentRequestElement data, IContentRequestElement resource);

	public abstract IContentRequestElement newRequestElementInstance(IContentInfoElement contentInfoElement, IDfAcsContentRequestHandler acsContentRequestHandler);
}
