package com.seldevia.fc.client.acs.impl.common.request;

import com.seldevia.fc.client.acs.impl.common.request.impl.BocsFactory;

/**
 * Where the BOCS servers for requests come from, and whether their requests are merged with the
 * ACS ones.
 */
public interface IAcsBocsFactorySource
{
	public abstract BocsFactory getBocsFactory();

	public abstract boolean isMerge();
}
