package com.seldevia.fc.client.acs.impl.common.config.object;

import com.seldevia.fc.client.DfSysObject;

/**
 * A validation descriptor (dm_validation_descriptor) of the global registry.
 */
public class DfValidationDescriptor extends DfSysObject
{
	/**
	 * The class adds nothing to DfSysObject but its type.
	 */
	public DfValidationDescriptor()
	{
	}
}
