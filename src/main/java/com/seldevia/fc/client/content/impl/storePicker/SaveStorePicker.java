package com.seldevia.fc.client.content.impl.storePicker;

import com.seldevia.fc.client.content.impl.IContent;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.impl.util.StringUtil;

/**
 * Picks the store of content saved with its object. Content that has a store and whose object's
 * storage type did not change keeps its store; a store named for a retain-until date wins over
 * the object's storage type.
 */
public class SaveStorePicker
{
	public SaveStorePicker(ISysObject parent, String retainUntilStoreName)
	{
		m_parent = parent;
		m_retainUntilStoreName = retainUntilStoreName;
	}

	public void determineStore(IContent c)
		throws DfException
	{
		// Read before any change, so the test below sees the store the content had on entry.
		boolean hasStore = c.getStore() != null;
		// A retain-until store name wins even for content that already has a store.
		if (!StringUtil.isEmptyOrNull(m_retainUntilStoreName))
			StorePickerUtils.computeAndSetStorageType(m_parent, c, m_retainUntilStoreName, m_parent.getFormat());
		else if (!hasStore || (c.isNew() && m_parent.isStorageTypeModified() && !c.getIsExplicitStoreRequestedForRendition()))
			StorePickerUtils.computeAndSetStorageType(m_parent, c, m_parent.getStorageType(), m_parent.getFormat());
	}

	private final ISysObject m_parent;
	private final String m_retainUntilStoreName;
}
