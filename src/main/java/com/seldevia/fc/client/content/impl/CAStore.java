package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.impl.util.StringUtil;

/**
 * A store of type dm_ca_store: content addressed storage, whose content can carry a retention
 * date and may then not change.
 */
@IntrinsicObject
public class CAStore extends Store
{
	public CAStore()
	{
	}

	/**
	 * Retention applies when the store names the content attribute that holds it.
	 */
	public boolean isRetentionEnabled() throws DfException
	{
		// A null or empty attribute name both mean no retention.
		return !StringUtil.isEmptyOrNull(getRetentionAttrName());
	}

	public String getRetentionAttrName() throws DfException
	{
		// The attribute may be missing from the type. In that case the result is null, not an
		// error.
		return hasAttr("a_retention_attr_name") ? getString("a_retention_attr_name") : null;
	}
}
