/*
 * Chooses the store for content added to a sysobject, reusing the existing content's store where
 * possible.
 */
package com.seldevia.fc.client.content.impl.storePicker;

import com.seldevia.fc.client.content.impl.IContent;
import com.seldevia.fc.client.content.impl.IStore;
import com.seldevia.fc.client.impl.IFormat;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.common.DfException;

public class AddNewContentStorePicker
{
	public AddNewContentStorePicker(ISysObject parent)
	{
		m_parent = parent;
	}

	public IStore determineStore(IFormat format, IContent existingContent)
		throws DfException
	{
		IStore result;
		// New content, or a parent whose storage type is flagged as modified, gets a store
		// computed from the parent's storage type and the format.
		if (existingContent == null || m_parent.isStorageTypeModified())
			result = StorePickerUtils.computeStorageType(m_parent, m_parent.getStorageType(), format);
		else
			result = existingContent.getStore();
		return result;
	}

	private final ISysObject m_parent;
}
