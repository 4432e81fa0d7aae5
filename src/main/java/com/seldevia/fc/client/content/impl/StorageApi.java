/*
 * Makes the value objects that storing content passes around (storage info for pushed, content
 * addressed, turbo, parked and external content, related ids, store results and parked content
 * info) and looks up stores by id through the session to make storers, read names and tell
 * deduping. Every storage info is one private StorageInfo class; each factory sets only the fields
 * its kind of storage uses, and the rest keep their defaults. The returned objects are plain
 * holders without further behaviour.
 */
package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.content.internal.AcsServerType;
import com.seldevia.fc.client.content.internal.IContentDataRelatedIds;
import com.seldevia.fc.client.content.internal.IContentMover;
import com.seldevia.fc.client.content.internal.IContentStorageInfo;
import com.seldevia.fc.client.content.internal.IContentStoreResult;
import com.seldevia.fc.client.content.internal.IContentStorer;
import com.seldevia.fc.client.content.internal.IContentStorerExtraData;
import com.seldevia.fc.client.content.internal.IParkedContentInfo;
import com.seldevia.fc.client.content.internal.IStorageApi;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

/**
 * The content package's implementation of IStorageApi, handed out by StorageApiFactory.
 */
public class StorageApi implements IStorageApi
{
	public StorageApi()
	{
	}

	/**
	 * Push info holds the tickets the server gave for the data and other parts, plus the data
	 * hash; the parking and turbo fields stay unset.
	 */
	public IContentStorageInfo newPushStorageInfo(int dataTicket, int otherTicket, long contentSize, long otherSize, String encodedContentAttrs, String dataHash)
	{
		StorageInfo info = new StorageInfo(contentSize, otherSize, encodedContentAttrs);
		info.m_dataTicket = dataTicket;
		info.m_otherTicket = otherTicket;
		info.m_dataHash = dataHash;
		return info;
	}

	public IContentStorageInfo newCAStorageInfo(int dataTicket, int otherTicket, long contentSize, long otherSize, String encodedContentAttrs, String dataHash, String caHandle)
	{
		// The cast holds because newPushStorageInfo always returns a StorageInfo; only the CA
		// handle is added to it.
		StorageInfo info = (StorageInfo)newPushStorageInfo(dataTicket, otherTicket, contentSize, otherSize, encodedContentAttrs, dataHash);
		info.m_caHandle = caHandle;
		return info;
	}

	public IContentStorageInfo newTurboStoreageInfo(long contentSize, String encodedContentAttrs, String turboContents)
	{
		// Turbo content has no other part, so its other size is 0, and it gets no tickets: the
		// content itself travels in turboContents.
		StorageInfo info = new StorageInfo(contentSize, 0, encodedContentAttrs);
		info.m_turboContents = turboContents;
		return info;
	}

	public IContentStorageInfo newParkedStorageInfo(long contentSize, long otherSize, String encodedContentAttrs, AcsServerType serverType, String parkingServerConfigName, String parkedContentToken, String parkedOtherToken)
	{
		StorageInfo info = new StorageInfo(contentSize, otherSize, encodedContentAttrs);
		// The enum is kept as its int storage code, which getServerType returns; a null serverType
		// throws NullPointerException here.
		info.m_serverType = serverType.getStorageServerType();
		info.m_parkingServerConfigName = parkingServerConfigName;
		info.m_parkedContentToken = parkedContentToken;
		info.m_parkedOtherToken = parkedOtherToken;
		return info;
	}

	public IContentStorageInfo newParkedStorageInfo(long contentSize, long otherSize, IContentMover.ParkedResult parkedResult)
	{
		// A parked result carries no encoded content attributes, so they are left null.
		return newParkedStorageInfo(contentSize, otherSize, null, parkedResult.getServerType(), parkedResult.getParkingServerConfigName(),
				parkedResult.getParkedContentToken(), parkedResult.getParkedOtherToken());
	}

	public IContentStorageInfo newExternalStorageInfo(String externalInfo)
	{
		// External content gets no sizes; the external info string takes the encoded attributes
		// slot and is read back through getEncodedContentAttrs.
		return new StorageInfo(0, 0, externalInfo);
	}

	public IContentDataRelatedIds newContentDataRelatedIds(IDfId contentObjectId, IDfId formatId, IDfId storeId, int partition)
	{
		return new ContentDataRelatedIds(contentObjectId, formatId, storeId, partition);
	}

	public IContentStoreResult newRepositoryResult(IContentDataRelatedIds relatedIds, IContentStorageInfo storageInfo)
	{
		return new StoreResult(relatedIds, storageInfo);
	}

	/**
	 * The storer comes from the store the ids name.
	 */
	public IContentStorer newContentStorer(IDfSession session, IContentDataRelatedIds relatedIds, IContentStorerExtraData extraData, boolean flag)
		throws DfException
	{
		// The store is fetched by id on every call; a non-store id fails the cast with
		// ClassCastException, the session must be an ISession too, and flag is passed through
		// unchanged.
		IStore store = (IStore)session.getObject(relatedIds.getStoreId());
		return store.newContentStorer((ISession)session, relatedIds, extraData, flag);
	}

	public IParkedContentInfo newParkedContentInfo(AcsServerType serverType, String parkingServerConfigName, String parkedContentToken, String parkedOtherToken)
	{
		return new ParkedContentInfo(serverType, parkingServerConfigName, parkedContentToken, parkedOtherToken);
	}

	public String getStoreName(IDfSession session, IDfId storeId)
		throws DfException
	{
		// Fetched anew on each call; no store is cached here.
		IStore store = (IStore)session.getObject(storeId);
		return store.getName();
	}

	/**
	 * Content addressed stores (dm_ca_store) keep one copy of equal content.
	 */
	public boolean isDedupingEnabled(IDfSession session, IDfId storeId)
		throws DfException
	{
		IStore store = (IStore)session.getObject(storeId);
		// Only the exact type name counts: a dm_ca_store gives true, any other type name gives
		// false, and a null name gives false too since the literal's equals is called.
		return "dm_ca_store".equals(store.getType().getName());
	}

	/**
	 * One holder for every kind of storage: the constructor takes the sizes and attributes all
	 * kinds set, and the factories write the other fields directly.
	 */
	private static final class StorageInfo implements IContentStorageInfo
	{
		StorageInfo(long contentSize, long otherSize, String encodedContentAttrs)
		{
			m_contentSize = contentSize;
			m_otherSize = otherSize;
			m_encodedContentAttrs = encodedContentAttrs;
		}

		public int getDataTicket()
		{
			return m_dataTicket;
		}

		public int getOtherTicket()
		{
			return m_otherTicket;
		}

		public long getContentSize()
		{
			return m_contentSize;
		}

		public long getOtherSize()
		{
			return m_otherSize;
		}

		public String getEncodedContentAttrs()
		{
			return m_encodedContentAttrs;
		}

		public String getDataHash()
		{
			return m_dataHash;
		}

		public String getCaHandle()
		{
			return m_caHandle;
		}

		public int getServerType()
		{
			return m_serverType;
		}

		public String getParkingServerConfigName()
		{
			return m_parkingServerConfigName;
		}

		public String getParkedContentToken()
		{
			return m_parkedContentToken;
		}

		public String getParkedOtherToken()
		{
			return m_parkedOtherToken;
		}

		public String getTurboContents()
		{
			return m_turboContents;
		}

		private final long m_contentSize;
		private final long m_otherSize;
		private final String m_encodedContentAttrs;
		/**
		 * The tickets stay 0 unless a push factory sets them.
		 */
		private int m_dataTicket;
		private int m_otherTicket;
		private String m_dataHash;
		private String m_caHandle;
		/**
		 * Starts at the NONE code, so info that is not parked reports the NONE server type.
		 */
		private int m_serverType = AcsServerType.NONE.getStorageServerType();
		private String m_parkingServerConfigName;
		private String m_parkedContentToken;
		private String m_parkedOtherToken;
		private String m_turboContents;
	}

	/**
	 * Pairs the ids and storage info exactly as given, with no copy.
	 */
	private static final class StoreResult implements IContentStoreResult
	{
		StoreResult(IContentDataRelatedIds relatedIds, IContentStorageInfo storageInfo)
		{
			m_relatedIds = relatedIds;
			m_storageInfo = storageInfo;
		}

		public IContentDataRelatedIds getContentDataRelatedIds()
		{
			return m_relatedIds;
		}

		public IContentStorageInfo getContentStorageInfo()
		{
			return m_storageInfo;
		}

		private final IContentDataRelatedIds m_relatedIds;
		private final IContentStorageInfo m_storageInfo;
	}

	/**
	 * Keeps the server type as the enum, whereas StorageInfo holds only its int code.
	 */
	private static final class ParkedContentInfo implements IParkedContentInfo
	{
		ParkedContentInfo(AcsServerType serverType, String serverConfigName, String contentToken, String otherToken)
		{
			m_serverType = serverType;
			m_serverConfigName = serverConfigName;
			m_contentToken = contentToken;
			m_otherToken = otherToken;
		}

		public AcsServerType getServerType()
		{
			return m_serverType;
		}

		public String getServerConfigName()
		{
			return m_serverConfigName;
		}

		public String getContentToken()
		{
			return m_contentToken;
		}

		public String getOtherToken()
		{
			return m_otherToken;
		}

		private final AcsServerType m_serverType;
		private final String m_serverConfigName;
		private final String m_contentToken;
		private final String m_otherToken;
	}
}
