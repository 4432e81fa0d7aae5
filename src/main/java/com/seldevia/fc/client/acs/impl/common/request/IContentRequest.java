package com.seldevia.fc.client.acs.impl.common.request;

import com.seldevia.fc.client.acs.impl.common.config.cache.IAcsServerBaseInfo;

/**
 * A request for one object page's content that can be repeated against another server.
 */
public interface IContentRequest
{
	/**
	 * Returns a request for the same content aimed at the given server.
	 */
	public abstract IContentRequest newInstance(IAcsServerBaseInfo serverBaseInfo);
}
