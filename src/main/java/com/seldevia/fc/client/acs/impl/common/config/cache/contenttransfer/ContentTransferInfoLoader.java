/*
 * Turns the repository's dm_cont_transfer_config, found by qualification, into a
 * ContentTransferInfo whose ACS flag is the inverse of is_disabled.
 */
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
		// A type without is_disabled counts as not disabled, so ACS stays enabled.
		boolean disabled = config.hasAttr("is_disabled") && config.getBoolean("is_disabled");
		return new ContentTransferInfo(!disabled);
	}
}
