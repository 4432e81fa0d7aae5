package com.seldevia.fc.client.acs.impl.common.config.object;

import com.seldevia.fc.client.DfSysObject;

/**
 * A BOCS server configuration (dm_bocs_config) of the global registry.
 */
public class DfBocsConfig extends DfSysObject
{
	/**
	 * The class adds nothing to DfSysObject but its type.
	 */
	public DfBocsConfig()
	{
	}
}
