package com.seldevia.fc.client.content.impl.saver;

import com.seldevia.fc.client.content.internal.IContentStoreResult;

/**
 * Each constructor sets exactly one of the two fields; the other stays null.
 */
public class ContentSaveResult implements IContentSaveResult
{
	/**
	 * The content was stored with this result.
	 */
	public ContentSaveResult(IContentStoreResult storeResult)
	{
		m_storeResult = storeResult;
		m_directContentSaver = null;
	}

	/**
	 * Nothing was stored; the content is to be saved directly through the given saver.
	 */
	public ContentSaveResult(IContentSaver directContentSaver)
	{
		m_storeResult = null;
		m_directContentSaver = directContentSaver;
	}

	public boolean isDirectSaveNeeded()
	{
		// A null store result also reads as needing a direct save, even when the first constructor
		// was used.
		return m_storeResult == null;
	}

	public IContentStoreResult getStoreResult()
	{
		return m_storeResult;
	}

	public IContentSaver getDirectContentSaver()
	{
		return m_directContentSaver;
	}

	private final IContentStoreResult m_storeResult;
	private final IContentSaver m_directContentSaver;
}
