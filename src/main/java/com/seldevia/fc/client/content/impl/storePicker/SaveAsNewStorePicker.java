package com.seldevia.fc.client.content.impl.storePicker;

import com.seldevia.fc.client.content.impl.IContent;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.common.DfException;

/**
 * Picks the store of content copied to a new object by save-as-new. The copy stays in the
 * source content's store when storage areas are shared within one repository; otherwise (or
 * when the new object's storage type was changed) it goes where the new object's storage type
 * points.
 */
public class SaveAsNewStorePicker
{
	public SaveAsNewStorePicker(ISysObject newObject, boolean isDistributed, boolean isStorageTypeModified)
	{
		m_newObject = newObject;
		m_isDistributed = isDistributed;
		m_isStorageTypeModified = isStorageTypeModified;
	}

	public void determineStore(IContent parentContent, IContent newContent, boolean shareStorageAreas)
		throws DfException
	{
		// All three conditions are needed. A distributed repository or a changed storage type
		// always takes the computed path.
		if (shareStorageAreas && !m_isDistributed && !m_isStorageTypeModified)
		{
			newContent.setStore(parentContent.getStore());
			// Only page-zero primary content goes on to setParentStore; other pages and renditions
			// just take the source store.
			if (newContent.isPageZeroPrimaryContent(m_newObject.getObjectId()))
				StorePickerUtils.setParentStore(m_newObject, newContent);
		}
		else
		{
			// The preferred storage depends on whether the new object's storage type was changed.
			String storageType = StorePickerUtils.getPreferredStorageForCheckInAndSaveAsNew(m_newObject.getObjectSession(), m_newObject.getStorageType(), m_isStorageTypeModified);
			StorePickerUtils.computeAndSetStorageType(m_newObject, newContent, storageType, m_newObject.getFormat());
		}
	}

	private final ISysObject m_newObject;
	private final boolean m_isDistributed;
	private final boolean m_isStorageTypeModified;
}
