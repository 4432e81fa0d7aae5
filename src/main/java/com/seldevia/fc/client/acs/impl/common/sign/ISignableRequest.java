package com.seldevia.fc.client.acs.impl.common.sign;

import com.seldevia.fc.client.acs.internal.IDfAcsContentRequestInternal;

/**
 * A request whose data and resource fork requests carry signatures.
 */
public interface ISignableRequest
{
	public abstract IDfAcsContentRequestInternal getData();

	/**
	 * The resource fork request, kept apart from the data request so that each carries its own
	 * signature.
	 */
	public abstract IDfAcsContentRequestInternal getResource();
}
