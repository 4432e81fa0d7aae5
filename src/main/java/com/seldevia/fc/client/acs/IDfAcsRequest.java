package com.seldevia.fc.client.acs;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * A request to an ACS or BOCS server for the content of one object page: the data, and for Mac
 * content the resource fork. The content request methods act on the data request.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfAcsRequest extends IDfAcsContentRequest
{
	/**
	 * The inherited content-request methods act on this data request.
	 */
	public abstract IDfAcsContentRequest getData();

	/**
	 * Matters only for Mac content, which has a resource fork.
	 */
	public abstract IDfAcsContentRequest getMacResourceFork();
}
