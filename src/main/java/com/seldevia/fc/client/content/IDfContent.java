package com.seldevia.fc.client.content;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * A dmr_content object: one piece of content and the pages of the objects it belongs to.
 * Repeating values (parent ids, pages, page modifiers, content attributes) are read by index.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfContent extends IDfPersistentObject
{
	public abstract int getParentCount()
		throws DfException;

	/**
	 * The id of one parent object among getParentCount() of them.
	 */
	public abstract IDfId getParentId(int index)
		throws DfException;

	/**
	 * The page number the content fills in the parent with this index.
	 */
	public abstract int getPage(int index)
		throws DfException;

	public abstract String getPageModifier(int index)
		throws DfException;

	public abstract int getRendition()
		throws DfException;

	public abstract IDfId getStorageId()
		throws DfException;

	public abstract int getDataTicket()
		throws DfException;

	/**
	 * The ticket of the content's other file, next to the data ticket.
	 */
	public abstract int getOtherTicket()
		throws DfException;

	public abstract long getContentSize()
		throws DfException;

	public abstract String getFullFormat()
		throws DfException;

	public abstract IDfId getFormatId()
		throws DfException;

	public abstract String getSetClient()
		throws DfException;

	public abstract String getSetFile()
		throws DfException;

	public abstract IDfTime getSetTime()
		throws DfException;

	/**
	 * The parked state, which tells whether the content still waits on a transfer server.
	 */
	public abstract int getParkedState()
		throws DfException;

	/**
	 * Returns the index of the named content attribute, or -1 when it has none of that name.
	 */
	public abstract int findContentAttr(String name)
		throws DfException;

	/**
	 * Take the index from findContentAttr and check it for -1 first.
	 */
	public abstract String getStringContentAttr(int index)
		throws DfException;

	public abstract double getDoubleContentAttr(int index)
		throws DfException;

	public abstract IDfTime getTimeContentAttr(int index)
		throws DfException;
}
