package com.seldevia.fc.client.content.impl.storePicker;

import com.seldevia.fc.client.content.impl.IStore;
import com.seldevia.fc.client.impl.IFormat;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.impl.util.StringUtil;

/**
 * Picks the store of a new rendition: the store asked for by name, or else the one the
 * rendition's format and the object's storage type lead to.
 */
public class AddRenditionStorePicker
{
	public AddRenditionStorePicker(ISysObject parent)
	{
		m_parent = parent;
	}

	public IStore determineStore(int page, IFormat format, String pageModifier, long contentSize, String storageName, boolean atomic, boolean batch)
		throws DfException
	{
		// A null or empty storageName falls back to the parent's storage type.
		String preferred = StringUtil.isEmptyOrNull(storageName) ? m_parent.getStorageType() : storageName;
		// The rendition's own format, not the parent's, goes into the store choice.
		return StorePickerUtils.computeStorageType(m_parent, preferred, format);
	}

	private final ISysObject m_parent;
}
