/*
 * Gives typed access to the attributes of a dm_store object and supplies the content paths that go
 * with them. Reading opens a server-made puller, storing goes through a push storer built on a
 * BlockPusher, and updateContentForStoreResult writes the result back into the content. The
 * retention hooks return false or null here, so the extra data stays empty, attribute pushes are
 * skipped and content is not immutable unless a subclass overrides them. The r_status checks gate
 * setting content and reading content that has not been pushed yet.
 */
package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.client.DfPersistentObject;
import com.seldevia.fc.client.content.internal.IContentDataRelatedIds;
import com.seldevia.fc.client.content.internal.IContentStorageInfo;
import com.seldevia.fc.client.content.internal.IContentStoreResult;
import com.seldevia.fc.client.content.internal.IContentStorer;
import com.seldevia.fc.client.content.internal.IContentStorerExtraData;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.connection.docbase.IDocbaseConnection;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.client.impl.typeddata.DynamicallyTypedData;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.client.impl.typeddata.ITypedDataIterator;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.impl.util.StringUtil;

/**
 * A dm_store object. Content of the stores that keep it on the server side is pushed over the
 * repository connection and read back through a server puller. Subclasses stand for the store
 * types the server knows.
 */
@IntrinsicObject
public class Store extends DfPersistentObject implements IStore
{
	public Store()
	{
	}

	public String getName() throws DfException
	{
		return getString("name");
	}

	public void setName(String name) throws DfException
	{
		setString("name", name);
	}

	public int getStoreType() throws DfException
	{
		return getInt("store_type");
	}

	public void setStoreType(int storeType) throws DfException
	{
		setInt("store_type", storeType);
	}

	public int getCapacity() throws DfException
	{
		return getInt("capacity");
	}

	public void setCapacity(int capacity) throws DfException
	{
		setInt("capacity", capacity);
	}

	public int getCurrentUse() throws DfException
	{
		return getInt("current_use");
	}

	public void setCurrentUse(int currentUse) throws DfException
	{
		setInt("current_use", currentUse);
	}

	/**
	 * The component and r_component counts are read separately, and nothing in this class keeps
	 * the two repeating lists the same length.
	 */
	public int getComponentCount() throws DfException
	{
		return getValueCount("component");
	}

	public String getComponent(int index) throws DfException
	{
		return getRepeatingString("component", index);
	}

	public void setComponent(int index, String component) throws DfException
	{
		setRepeatingString("component", index, component);
	}

	public int getComponentIdCount() throws DfException
	{
		return getValueCount("r_component");
	}

	public IDfId getComponentId(int index) throws DfException
	{
		return getRepeatingId("r_component", index);
	}

	public void setComponentId(int index, IDfId componentId) throws DfException
	{
		setRepeatingId("r_component", index, componentId);
	}

	/**
	 * The status checks below compare this value with STATUS_OFFLINE (1) and STATUS_READONLY (2);
	 * any other value passes both checks.
	 */
	public int getStatus() throws DfException
	{
		return getInt("r_status");
	}

	public void setStatus(int status) throws DfException
	{
		setInt("r_status", status);
	}

	public String getGetMethod() throws DfException
	{
		return getString("get_method");
	}

	public void setGetMethod(String getMethod) throws DfException
	{
		setString("get_method", getMethod);
	}

	public boolean getOfflineGetMethod() throws DfException
	{
		return getBoolean("offline_get_method");
	}

	public void setOfflineGetMethod(boolean offlineGetMethod) throws DfException
	{
		setBoolean("offline_get_method", offlineGetMethod);
	}

	public int getUseMaskAfter() throws DfException
	{
		return getInt("r_use_mask_after");
	}

	public void setUseMaskAfter(int useMaskAfter) throws DfException
	{
		setInt("r_use_mask_after", useMaskAfter);
	}

	public boolean getRequireTicket() throws DfException
	{
		return getBoolean("require_ticket");
	}

	public void setRequireTicket(boolean requireTicket) throws DfException
	{
		setBoolean("require_ticket", requireTicket);
	}

	public int getMediaType() throws DfException
	{
		return getInt("media_type");
	}

	public void setMediaType(int mediaType) throws DfException
	{
		setInt("media_type", mediaType);
	}

	public String getBaseUrl() throws DfException
	{
		return getString("base_url");
	}

	public void setBaseUrl(String baseUrl) throws DfException
	{
		setString("base_url", baseUrl);
	}

	public int getCryptoMode() throws DfException
	{
		return getInt("crypto_mode");
	}

	public void setCryptoMode(int cryptoMode) throws DfException
	{
		setInt("crypto_mode", cryptoMode);
	}

	public String getCryptoKey() throws DfException
	{
		return getString("crypto_key");
	}

	public void setCryptoKey(String cryptoKey) throws DfException
	{
		setString("crypto_key", cryptoKey);
	}

	public boolean getDigitalShredding() throws DfException
	{
		return getBoolean("digital_shredding");
	}

	public void setDigitalShredding(boolean digitalShredding) throws DfException
	{
		setBoolean("digital_shredding", digitalShredding);
	}

	public int getCompressionMode() throws DfException
	{
		return getInt("compression_mode");
	}

	public void setCompressionMode(int compressionMode) throws DfException
	{
		setInt("compression_mode", compressionMode);
	}

	public int getContentDuplPref() throws DfException
	{
		return getInt("content_dupl_pref");
	}

	public void setContentDuplPref(int contentDuplPref) throws DfException
	{
		setInt("content_dupl_pref", contentDuplPref);
	}

	public int getContentHashMode() throws DfException
	{
		return getInt("content_hash_mode");
	}

	public void setContentHashMode(int contentHashMode) throws DfException
	{
		setInt("content_hash_mode", contentHashMode);
	}

	/**
	 * Content that may not change can be kept in a local cache and read from there again.
	 */
	public boolean isContentImmutable() throws DfException
	{
		// Because isRetentionEnabled returns false here, content of a plain store is not
		// immutable; a subclass that turns retention on also makes its content immutable.
		return isRetentionEnabled();
	}

	public boolean isRetentionEnabled() throws DfException
	{
		return false;
	}

	/**
	 * Opens the content (or its other part, the resource fork) through a puller the server makes
	 * for this store.
	 */
	public ContentInputStream getStream(IContent content, IDfId sysObjectId, boolean other, boolean offline)
		throws DfException
	{
		ISession session = getObjectSession();
		IDocbaseConnection connection = session.getDocbaseConnection();
		// The data and the other part each carry their own ticket, so the ticket passed must match
		// the other flag or the puller would open the wrong part.
		int ticket = other ? content.getOtherTicket() : content.getDataTicket();
		// The server returns a handle for the puller, built from this store's id, the content, the
		// owning object, the format, the ticket and the offline and other flags.
		int pullerHandle = connection.getDocbaseApi().makePuller(getObjectId(), content.getObjectId(), sysObjectId,
				content.getFormatId(), ticket, offline, other, false, false);
		// The handle is wrapped in a network provider so the caller reads the pulled bytes as an
		// ordinary stream.
		return new NetworkStreamProvider(session, pullerHandle, true).getContentInputStream();
	}

	public IContentStorer newContentStorer(ISession session, IContentDataRelatedIds relatedIds, IContentStorerExtraData extraData, boolean compressed)
		throws DfException
	{
		// The compressed flag goes to the BlockPusher, while the related ids and extra data go to
		// the storer that drives it.
		return new PushContentStorer(new BlockPusher(session, this, compressed), relatedIds, extraData);
	}

	/**
	 * The extra data carries the retention the server is to apply, when there is one.
	 */
	public IContentStorerExtraData makeContentStorerExtraData(ISysObject sysObject, IContent content)
		throws DfException
	{
		ITypedData extraData = new DynamicallyTypedData();
		// In this class both the retention and the attribute name are null, so the typed data
		// stays empty; a retention with an empty name is also left out.
		IDfTime retention = calculateRetentionForServer(content);
		String retentionAttrName = getRetentionAttrName();
		if (retention != null && !StringUtil.isEmptyOrNull(retentionAttrName))
			extraData.setTime(retentionAttrName, retention);
		return new StorerExtraData(extraData);
	}

	/**
	 * Content attributes of stores that keep them outside the content object (content addressed
	 * stores) are sent along with the push; other stores keep them in the content object only,
	 * where saving the content stores them.
	 */
	public void pushContentAttrsToStore(ISysObject sysObject, IContent content)
		throws DfException
	{
		// When retention is off, the && stops evaluation, so isContentAttrsModified is not even
		// called.
		if (isRetentionEnabled() && content.isContentAttrsModified())
			content.pushContent(sysObject);
	}

	/**
	 * Asks the server where it keeps the content (GET_PATH).
	 */
	public String getPath(ISysObject sysObject, IContent content, boolean other)
		throws DfException
	{
		ISession session = getObjectSession();
		ITypedDataIterator result = session.getDocbaseConnection().getDocbaseApi().getPath(content.getObjectId(),
				sysObject.getObjectId(), sysObject.getChronicleId(), other);
		try
		{
			String path = null;
			// Only the first row is read; with no rows the method returns null instead of
			// throwing.
			if (result.hasNext())
				path = result.next().getString("result");
			return path;
		}
		finally
		{
			// The iterator is closed in the finally block, even when reading the row throws.
			result.close();
		}
	}

	public boolean onlyPushInContentXact() throws DfException
	{
		return false;
	}

	/**
	 * Records in the content where and how the store kept it.
	 */
	public void updateContentForStoreResult(IContent content, IContentStoreResult storeResult)
		throws DfException
	{
		IContentStorageInfo info = storeResult.getContentStorageInfo();
		// Setting this store as the storage id routes later reads of the content to this store's
		// getStream.
		content.setStorageId(getObjectId());
		content.setDataTicket(info.getDataTicket());
		content.setOtherTicket(info.getOtherTicket());
		content.setContentSize(info.getContentSize());
		// A zero other size leaves the content's earlier value in place, and so do an empty hash
		// and null encoded attributes. For example, if info reports other size 0 and hash "", only
		// the storage id, tickets and content size change.
		if (info.getOtherSize() > 0)
			content.setOtherFileSize(info.getOtherSize());
		if (!StringUtil.isEmptyOrNull(info.getDataHash()))
			content.setContentHash(info.getDataHash());
		if (info.getEncodedContentAttrs() != null)
			content.setEncodedContentAttrs(info.getEncodedContentAttrs());
	}

	public String getRetentionAttrName() throws DfException
	{
		return null;
	}

	public IDfTime calculateRetentionForServer(IContent content) throws DfException
	{
		// The retention comes from the content's unsaved value and is sent only when retention is
		// enabled; otherwise the result is null.
		return isRetentionEnabled() ? content.getUnsavedRetentionForServer() : null;
	}

	/**
	 * Content not yet pushed is read back from the saver's local copy, which every store of
	 * this kind supports.
	 */
	public void ckNotPushedGetfileSupport() throws DfException
	{
		// Only an offline store blocks this read. A read-only store passes, since reading back
		// unsaved content writes nothing to the store.
		if (getStatus() == STATUS_OFFLINE)
			throw new DfException("Store " + getName() + " is off line");
	}

	/**
	 * Content can only be set into a store that is on line and not read-only.
	 */
	public void verifyStoreSetContent() throws DfException
	{
		// The status is read once, so both checks test the same value.
		int status = getStatus();
		if (status == STATUS_OFFLINE)
			throw new DfException("Store " + getName() + " is off line");
		if (status == STATUS_READONLY)
			throw new DfException("Store " + getName() + " is read-only");
	}

	public boolean canFetchOfflineContent() throws DfException
	{
		// Whether offline content can be fetched depends only on the offline_get_method attribute.
		return getOfflineGetMethod();
	}

	/**
	 * Holds the typed data built by makeContentStorerExtraData and hands the same reference back
	 * to the storer.
	 */
	private static final class StorerExtraData implements IContentStorerExtraData
	{
		StorerExtraData(ITypedData extraData)
		{
			m_extraData = extraData;
		}

		public ITypedData getExtraData()
		{
			return m_extraData;
		}

		private final ITypedData m_extraData;
	}

	private static final int STATUS_OFFLINE = 1;
	private static final int STATUS_READONLY = 2;
}
