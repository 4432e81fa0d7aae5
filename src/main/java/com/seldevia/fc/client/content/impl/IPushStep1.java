/*
 * The step after startPush: sends the main data and returns the step that stores it.
 */
package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.client.content.internal.IContentSource;
import com.seldevia.fc.common.DfException;

interface IPushStep1
{
	public abstract IPushStep2 pushData(IContentSource source, long dataSize)
		throws DfException;
}
