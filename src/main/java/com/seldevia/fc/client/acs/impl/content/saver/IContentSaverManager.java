package com.seldevia.fc.client.acs.impl.content.saver;

import com.seldevia.fc.client.content.impl.saver.IContentSaver;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

/**
 * Supplies the content for one page of an object: as a saver when content may bypass DFC, or as
 * a local file otherwise.
 */
public interface IContentSaverManager
{
	public abstract IContentSaver getContentSaver(IDfId objectId, String objectName, String formatName, int pageNumber, String pageModifier)
		throws DfException;

	public abstract ILocalFileInfo getLocalFileInfo()
		throws DfException;

	/**
	 * The mode is an int here, while the savers take the ResourceForkMode enum.
	 */
	public abstract void setResourceForkMode(int resourceForkMode);
}
