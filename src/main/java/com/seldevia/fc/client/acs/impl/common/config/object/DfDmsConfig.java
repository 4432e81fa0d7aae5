package com.seldevia.fc.client.acs.impl.common.config.object;

import com.seldevia.fc.client.DfSysObject;

/**
 * A messaging server configuration (dm_dms_config) of the global registry.
 */
public class DfDmsConfig extends DfSysObject
{
	/**
	 * The class adds nothing to DfSysObject but its type.
	 */
	public DfDmsConfig()
	{
	}
}
