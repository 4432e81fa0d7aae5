package com.seldevia.fc.client.acs.impl.common.config.cache.contenttransfer;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.common.DfException;

/**
 * Reads a repository's dm_cont_transfer_config. A repository without one allows ACS transfer.
 */
public final class ContentTransferInfoLoader
{
	private ContentTransferInfoLoader()
	{
	}

	public static ContentTransferInfo getContentTransferInfo(ISession session)
		throws DfException
	{
		IDfPersistentObject config = session.getObjectByQualification("dm_cont_transfer_config");
		if (config == null)
			return new ContentTransferInfo(true);
		boolean disabled = config.hasAttr("is_disabled") && config.getBoolean("is_disabled");
		boolean preCaching = config.hasAttr("allow_bocs_pre_caching") && config.getBoolean("allow_bocs_pre_caching");
		String encryption = config.hasAttr("bocs_encryption") ? config.getString("bocs_encryption") : null;
		return new ContentTransferInfo(!disabled, preCaching, encryption);
	}
}
