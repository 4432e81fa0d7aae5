package com.seldevia.fc.client.acs;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * A kind of content transfer (reading or writing) that a transfer server may offer; the
 * instances are in DfContentTransferCapabilities.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfContentTransferCapability
{
	/**
	 * The shipped instances are named "read" and "write". Callers compare instances, not names.
	 */
	public abstract String getName();
}
