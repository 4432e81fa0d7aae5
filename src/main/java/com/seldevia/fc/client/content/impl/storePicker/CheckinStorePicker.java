/*
 * Assigns a store to new content at checkin, trying the parent's storage policy first and then
 * falling back to the parent's preferred storage type.
 */
package com.seldevia.fc.client.content.impl.storePicker;

import com.seldevia.fc.client.content.impl.IContent;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.common.DfException;

public class CheckinStorePicker
{
	public CheckinStorePicker(ISysObject parent)
		throws DfException
	{
		m_storePolicyHelper = new StoragePolicyHelper(parent);
		m_parent = parent;
	}

	public void determineStore(IContent c)
		throws DfException
	{
		// The && chain stops early, so the policy lookup runs only for new content of a
		// materialized parent. A store is computed only when the policy returned false and no
		// explicit rendition store was requested.
		if (!m_parent.isUnmaterializedLightObject() && c.isNew() && !m_storePolicyHelper.determineStoreFromStoragePolicy(c) && !c.getIsExplicitStoreRequestedForRendition())
		{
			String storageType = StorePickerUtils.getPreferredStorageForCheckInAndSaveAsNew(m_parent.getObjectSession(), m_parent.getStorageType(), m_parent.isStorageTypeModified());
			StorePickerUtils.computeAndSetStorageType(m_parent, c, storageType, m_parent.getFormat());
		}
	}

	private final StoragePolicyHelper m_storePolicyHelper;
	private final ISysObject m_parent;
}
