package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.client.DfTypedObject;
import com.seldevia.fc.client.IDfContentCollection;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.common.DfException;

/**
 * What callers hold of a content collection: it reads the collection's current row and passes
 * next and close on to it.
 */
class ContentCollectionHandle extends DfTypedObject implements IDfContentCollection
{
	ContentCollectionHandle(ContentCollection collection)
	{
		m_collection = collection;
		setObjectSession(collection.getObjectSession());
	}

	/**
	 * writeAccess is ignored. The data is always the collection's current row, so what this handle
	 * reads changes as next moves the collection on.
	 */
	public ITypedData getData(boolean writeAccess)
	{
		return m_collection.currentRow();
	}

	public boolean next() throws DfException
	{
		return m_collection.next();
	}

	public void close() throws DfException
	{
		m_collection.close();
	}

	public int getState()
	{
		return m_collection.getState();
	}

	/**
	 * The handle is itself the typed object over the current row, so there is no separate copy to
	 * keep in step.
	 */
	public IDfTypedObject getTypedObject() throws DfException
	{
		return this;
	}

	private final ContentCollection m_collection;
}
