package com.seldevia.fc.client.acs.impl.common.config.object;

import com.seldevia.fc.client.DfSysObject;

/**
 * A repository's content transfer settings (dm_cont_transfer_config).
 */
public class DfContentTransferConfig extends DfSysObject
{
	/**
	 * The class adds nothing to DfSysObject but its type.
	 */
	public DfContentTransferConfig()
	{
	}
}
