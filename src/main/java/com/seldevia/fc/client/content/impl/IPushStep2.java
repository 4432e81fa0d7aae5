package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.client.content.internal.IContentSource;
import com.seldevia.fc.client.content.internal.IContentStoreResult;
import com.seldevia.fc.common.DfException;

/**
 * The last step of a push. Its result describes what the whole push stored.
 */
interface IPushStep2
{
	/**
	 * otherSource may be null, then only the data pushed before is stored.
	 */
	public abstract IContentStoreResult pushOther(IContentSource otherSource, long otherSize)
		throws DfException;
}
