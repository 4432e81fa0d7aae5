package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.client.DfPersistentObject;
import com.seldevia.fc.client.content.impl.saver.IContentSaveResult;
import com.seldevia.fc.client.content.impl.saver.IContentSaver;
import com.seldevia.fc.client.content.internal.AcsServerType;
import com.seldevia.fc.client.content.internal.IContentDataRelatedIds;
import com.seldevia.fc.client.content.internal.IContentStorageInfo;
import com.seldevia.fc.client.content.internal.IContentStoreResult;
import com.seldevia.fc.client.content.internal.IContentStorerExtraData;
import com.seldevia.fc.client.content.internal.IStorageApi;
import com.seldevia.fc.client.content.internal.StorageApiFactory;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.impl.util.StringUtil;

@IntrinsicObject
@ReplicaClassInfo(allowForwarding = false)
public class Content extends DfPersistentObject implements IContent
{
	private boolean m_iPushedTheContent;
	private boolean m_iUploadedParkedContent;

	@Override
	public void pushContent(ISysObject obj) throws DfException
	{
		// Once a push has stored the content, later calls do nothing, so the content is pushed at
		// most once per object.
		if (!m_iPushedTheContent)
		{
			IContentSaveResult result = attemptPush(obj, true);
			// Callers of pushContent always request a direct save, so a saver that still asks for
			// one cannot be handled here.
			if (result.isDirectSaveNeeded())
			{
				throw new IllegalStateException(
						"Only direct saves are supported here.");
			}
			recordStoreResult(result.getStoreResult(), obj);
		}
	}

	@Override
	public void setBatch() throws DfException
	{
		getExtendedData().setBoolean("BATCH_FLAG", true);
	}

	@Override
	public boolean isBatch() throws DfException
	{
		// The flag is read only when present, so content never marked as batch reports false
		// instead of reading a missing attribute.
		return getExtendedData().hasAttr("BATCH_FLAG")
				&& getExtendedData().getBoolean("BATCH_FLAG");
	}

	@Override
	public void setAuditParent(IDfId parentId) throws DfException
	{
		getExtendedData().setId("AUDITED_PARENT", parentId);
	}

	public void setAddRendition() throws DfException
	{
		getExtendedData().setBoolean("IS_ADDRENDITION", true);
	}

	@Override
	public void setReplaceRendition() throws DfException
	{
		getExtendedData().setBoolean("REPLACE_OLD_RENDITION", true);
	}

	/**
	 * Saves the content through the current content saver. A direct save is
	 * requested when the content is batched or when directSaveExpected is true.
	 */
	private IContentSaveResult attemptPush(ISysObject obj,
			boolean directSaveExpected)
			throws DfException
	{
		IContentSaver saver = getContentSaver();
		int partition = 0;
		IStore store = getStore();
		
		// the partition is taken from the parent when the content type has one
		if (hasAttr("i_partition")) {
			partition = obj.getPartition();
		}
		IContentStorerExtraData storerExtraData = store.makeContentStorerExtraData(obj, this);

		IStorageApi storageApi = StorageApiFactory.getInstance();
		IContentDataRelatedIds contentDataRelatedIds = storageApi.newContentDataRelatedIds(
				this.getObjectId(), this.getFormatId(), this.getStore().getObjectId(), partition);

		IContentSaveResult result = saver.save(this.getObjectSession(),
				contentDataRelatedIds, storerExtraData, isBatch()
						|| (directSaveExpected));
		if (result == null)
		{
			throw new NullPointerException(
					"IContentSaver.save() returned a null result");
		}
		// A result asking for a direct save means nothing was stored yet, so the flag stays clear
		// and a later push can still run.
		if (!result.isDirectSaveNeeded())
		{
			m_iPushedTheContent = true;
		}
		return result;
	}

	/**
	 * Applies the store result to this content, then records the parking
	 * state of the content data or clears it once parked content has been
	 * uploaded.
	 */
    @Override
	public void recordStoreResult(IContentStoreResult storeResult, ISysObject obj)
			throws DfException
	{
        getStore().updateContentForStoreResult(this, storeResult);

		IContentStorageInfo csi = storeResult.getContentStorageInfo();
		String parkingServerConfigName = csi.getParkingServerConfigName();
		// A non-empty parking server name means the content was parked on that server, and the
		// tokens are needed to find it there later.
		if (!StringUtil.isEmptyOrNull(parkingServerConfigName))
		{
			setParkedState(csi.getServerType());

			setContentAttrValue("parking_server_name", parkingServerConfigName);
			setContentAttrValue("parked_content_data_token", csi.getParkedContentToken());
			setContentAttrValue("parked_content_resource_fork_token", csi.getParkedOtherToken());
		}
		else if (isContentParked())
		{
			setParkedState(AcsServerType.NONE.getStorageServerType());

			removeInternalContentAttrIfItExists("parking_server_name");
			removeInternalContentAttrIfItExists("parked_content_data_token");
			removeInternalContentAttrIfItExists("parked_content_resource_fork_token");
			m_iUploadedParkedContent = true;
        }

		updateSizeInSelectedParents(obj);
	}

	@Override
	public void prePushIfNeeded(ISysObject obj, boolean needOriginalContentSaver)
			throws DfException
	{
		// A non-direct saver is tried first; if it asks for a direct save, it is replaced and the
		// code falls through to the direct path below.
		if (!getContentSaver().isDirect())
		{
			IContentSaveResult saveResult = attemptPush(obj,
					needOriginalContentSaver);
			if (saveResult.isDirectSaveNeeded())
			{
				setContentSaver(saveResult.getDirectContentSaver());
			}
			else
			{
				recordStoreResult(saveResult.getStoreResult(), obj);
				// The content is already stored, so the direct-save path below must not run again.
				return;
			}
		}

		IStore store = getStore();
		if (store.onlyPushInContentXact())
		{
			return;
		}

		IContentSaveResult saveResult = attemptPush(obj, true);
		recordStoreResult(saveResult.getStoreResult(), obj);
	}

	public synchronized void link(ISysObject sysObject, int page, String pageModifier)
			throws DfException
	{
		appendParentId(sysObject.getObjectId());
		// The parent count is taken from the parent_id value count after the append, so the two
		// stay equal.
		setParentCount(getValueCount("parent_id"));
		appendPage(page);
		// Content types without page_modifier still take parent and page links; the modifier is
		// skipped for them.
		if (hasAttr("page_modifier"))
		{
			appendPageModifier(pageModifier);
		}
	}

	public synchronized void resetLinks() throws DfException
	{
		truncate("parent_id", 0);
		truncate("page", 0);
		if (hasAttr("page_modifier"))
		{
			truncate("page_modifier", 0);
		}
		setParentCount(0);
	}

}
