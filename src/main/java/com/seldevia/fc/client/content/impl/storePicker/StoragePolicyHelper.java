package com.seldevia.fc.client.content.impl.storePicker;

import com.seldevia.fc.client.IDfStorageAllocationPolicy;
import com.seldevia.fc.client.content.impl.IContent;
import com.seldevia.fc.client.impl.IType;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.impl.util.StringUtil;

/**
 * Picks the store of new content from the storage allocation policy of the object's type, when
 * the type (or a supertype) has an active one.
 */
public class StoragePolicyHelper
{
	/**
	 * parent is the object whose type supplies the policy and to which the content belongs.
	 */
	public StoragePolicyHelper(ISysObject parent)
	{
		m_parent = parent;
	}

	/**
	 * Returns false, leaving the content's store alone, when no active policy names a store for
	 * the content.
	 */
	public boolean determineStoreFromStoragePolicy(IContent c)
		throws DfException
	{
		IDfStorageAllocationPolicy policy = ((IType)m_parent.getType()).getStorageAllocationPolicy(false);
		if (policy == null)
			return false;
		String storeName = policy.getStoreName(m_parent, c.getFormat());
		// An empty or null name means the policy names no store for this format, so the content's
		// store stays as it is.
		if (StringUtil.isEmptyOrNull(storeName))
			return false;
		StorePickerUtils.computeAndSetStorageType(m_parent, c, storeName, c.getFormat());
		return true;
	}

	private final ISysObject m_parent;
}
