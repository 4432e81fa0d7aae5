/*
 * Holds the saver data, resource fork mode and ACS command for write savers. Subclasses call
 * execute to build a direct-push mover manager and can build request-based ones through the
 * three-argument getMoverManager. The size and client queries read through to the saver data.
 * getContentMetaData combines the saver data with the session's repository id and the storage ids,
 * and each saver owns its own sink of work for after the save.
 */
package com.seldevia.fc.client.acs.impl.content.saver.write;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.acs.IDfAcsRequest;
import com.seldevia.fc.client.acs.impl.AcsFactory;
import com.seldevia.fc.client.acs.impl.IDfAcsTransferPreferencesImmutable;
import com.seldevia.fc.client.acs.impl.content.saver.AcsProcessableSink;
import com.seldevia.fc.client.acs.impl.content.saver.IContentSaverData;
import com.seldevia.fc.client.acs.impl.inbound.write.content.ContentMetaData;
import com.seldevia.fc.client.acs.internal.IAcsUrlCommand;
import com.seldevia.fc.client.content.impl.saver.IContentSaver;
import com.seldevia.fc.client.content.internal.IContentDataRelatedIds;
import com.seldevia.fc.client.content.internal.IContentMoverData;
import com.seldevia.fc.client.content.internal.IContentStorerExtraData;
import com.seldevia.fc.common.DfException;

/**
 * What savers that write content through ACS share: the saver data, how the resource fork
 * travels, the ACS command, and the work left for after the save.
 */
abstract class WriteContentSaverBase implements IContentSaver
{
	WriteContentSaverBase(IContentSaverData saverData, IContentMoverData.ResourceForkMode resourceForkMode, IAcsUrlCommand command)
	{
		m_saverData = saverData;
		m_resourceForkMode = resourceForkMode;
		m_command = command;
	}

	/**
	 * Prepares the direct transfer every save can fall back on: pushing the client's copy of the
	 * content.
	 */
	protected void execute()
		throws DfException
	{
		// With an empty request array, WriteMoverManager returns a direct saver over the local
		// paths before trying any request, so force has no effect here.
		m_moverManager = getMoverManager(new IDfAcsRequest[0], IContentMoverData.ContentLocation.LOCAL, true);
	}

	/**
	 * The mover manager execute prepared.
	 */
	protected WriteMoverManager getMoverManager()
	{
		// Null until execute has run.
		return m_moverManager;
	}

	protected WriteMoverManager getMoverManager(IDfAcsRequest requests[], IContentMoverData.ContentLocation location, boolean force)
	{
		return new WriteMoverManager(requests, location, force, m_saverData);
	}

	protected ContentMetaData getContentMetaData(IDfSession session, IContentDataRelatedIds relatedIds, IContentStorerExtraData extraData)
		throws DfException
	{
		// Extra data is passed as its string form, or null when there is no holder or the holder
		// is empty.
		String extra = extraData == null || extraData.getExtraData() == null ? null : extraData.getExtraData().toString();
		return new ContentMetaData(m_command, AcsFactory.newDocbaseId(session), m_saverData.getContentSize(), m_saverData.getResourceForkSize(),
				m_saverData.getObjectId(), relatedIds.getContentObjectId(), relatedIds.getFormatId(), relatedIds.getStoreId(), extra,
				relatedIds.getPartition(), null);
	}

	protected IDfAcsTransferPreferencesImmutable getAcsTransferPreferences()
	{
		return m_saverData.getAcsTransferPreferences();
	}

	public AcsProcessableSink getAcsProcessableSink()
	{
		return m_processableSink;
	}

	/**
	 * Always false; content for these savers goes through mover managers rather than a direct
	 * saver.
	 */
	public boolean isDirect()
	{
		return false;
	}

	public boolean hasOther()
	{
		// The resource fork counts only if it has bytes and the mode lets it travel; for example,
		// size 512 with mode NONE gives false, and getOtherContentSize then returns -1.
		return m_saverData.getResourceForkSize() > 0 && m_resourceForkMode != IContentMoverData.ResourceForkMode.NONE;
	}

	public long getContentSize()
	{
		return m_saverData.getContentSize();
	}

	public long getOtherContentSize()
	{
		return hasOther() ? m_saverData.getResourceForkSize() : -1;
	}

	public String getClientHostName()
	{
		return m_saverData.getClientHostName();
	}

	public String getClientPath()
	{
		return m_saverData.getClientPath();
	}

	/**
	 * Object.clone makes a shallow copy, so the clone shares the saver data, command, processable
	 * sink and mover manager with the original.
	 */
	public Object clone()
	{
		try
		{
			return super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}

	private final IContentSaverData m_saverData;
	private final IContentMoverData.ResourceForkMode m_resourceForkMode;
	private final IAcsUrlCommand m_command;
	private final AcsProcessableSink m_processableSink = new AcsProcessableSink();
	private WriteMoverManager m_moverManager;
}
