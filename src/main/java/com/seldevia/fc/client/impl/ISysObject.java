/*
 * Extends the persistent-object contract with operations for system objects. These include
 * lifecycle scheduling, saving as a new object, and ACL and folder setup for mirror objects. It
 * also covers content access and encryption checks, and access to the content, containment and
 * assembly managers. Page, link and retainer bookkeeping belongs here, as does registering content
 * saver managers by format and page. Two string constants are fixed here, and some members repeat
 * signatures already in IPersistentObject.
 */
package com.seldevia.fc.client.impl;

import com.seldevia.fc.client.IDfACL;
import com.seldevia.fc.client.IDfLightObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.acs.impl.content.saver.IContentSaverManager;
import com.seldevia.fc.client.content.impl.ContentManager;
import com.seldevia.fc.client.content.internal.IParkedContentInfo;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.client.internal.ISysObjectInternal;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.vdm.impl.AssemblyManager;
import com.seldevia.vdm.impl.ContainmentManager;

public interface ISysObject extends IPersistentObject, ISysObjectInternal
{
    /**
     * Both constants are compile-time String constants, which are inlined into the classes that
     * use them, so changing a value needs those classes recompiled.
     */
    public static final String CURRENT_VERSION_LABEL = "CURRENT";
    public static final String KEEP_LOCK = "_KEEP_LOCK_";

	public abstract void setACLForMirror(boolean requested, IDfACL mirrorAcl)
			throws DfException;

	public abstract void setFoldersForNewMirrorObject(
			IFolder rootFolder) throws DfException;

	/**
	 * Repeats the saveEx signature from IPersistentObject exactly, so one implementing method
	 * satisfies both.
	 */
	public abstract void saveEx(boolean requested, String s)
			throws DfException;

    public void scheduleDemoteEx(String state, IDfTime scheduleDate, boolean override) throws DfException;
    /**
     * Takes a target session separate from the object's own, plus flags for sharing content,
     * copying relations and keeping storage, and returns an id.
     */
    public IDfId saveAsNew(boolean shareContent, boolean copyRelations, boolean keepStorage, IDfSession targetSession) throws DfException;

    /**
     * The outbound and inbound checks take a format and a page in the same positions. Their third
     * string differs: a page modifier outbound, a local format name inbound.
     */
    public boolean canBypassDfcForOutboundContent(String format, int page, String pageModifier) throws DfException;

	public abstract boolean canBypassDfcForInboundContent(
			String destinationFormatOnServer, int pageNumber,
			String localFormatName) throws DfException;

	public abstract String getContentEncryptionMode(
			String desiredFormat, int pageNumber, String contentAttrName)
			throws DfException;

	public abstract void setContentSize(long newSize)
			throws DfException;

	public abstract void setContentsId(IDfId newContentsId)
			throws DfException;

	public abstract ContentManager getContentManager()
			throws DfException;

	public abstract ContainmentManager getContainmentManager()
			throws DfException;

	public abstract AssemblyManager getAssemblyManager()
			throws DfException;

	public abstract void resetAssemblyManager();

	public abstract void checkPermission(String desiredPermit)
			throws DfException;

	public abstract void setLinkCount(int newLinkCount) throws DfException;

	public abstract void setLinkHighCount(int newLinkHighCount)
			throws DfException;

    public IDfId appendPartEx(IDfId componentId, String versionLabel, boolean useNodeVerLabel, boolean followAssembly, int copyChild, String containType, String containDesc)
            throws DfException;

	public abstract boolean isContentAccessSupported(boolean byVariantName,
			int variant);

	public abstract void resetContentManager();

	public abstract boolean isStorageTypeModified()
			throws DfException;

    /**
     * The user-modified storage flag has a parameterless setter and no clearing method in this
     * interface, unlike setStorageTypeInternal, which takes the storage type itself.
     */
    public boolean isStorageTypeModifiedByUser() throws DfException;

	public abstract void setStorageTypeModifiedByUser();

	public abstract void setStorageTypeInternal(String storageType)
			throws DfException;

	public abstract void decrementPageCount() throws DfException;

	public abstract void incrementPageCount() throws DfException;

	public abstract void setPageCount(int newPageCount)
			throws DfException;

	public abstract void setRetainUntilDate(IDfTime retainUntilDate)
			throws DfException;

	public abstract String getContentTypeOnServer();
	/**
	 * Content saver managers can be set for a named format and page, appended, or inserted at a
	 * page number. For renditions they can also be added with a page modifier, a storage type and
	 * overwrite, atomic and keep-existing flags.
	 */
	public abstract void setContentSaverManager(IContentSaverManager saver,
			String formatName, int pageNum)
			throws DfException;

	public abstract void appendContentSaverManager(IContentSaverManager saver)
			throws DfException;

	public abstract void insertContentSaverManager(IContentSaverManager saver,
			int pageNumber) throws DfException;

    public void addContentSaverManagerForRendition(IContentSaverManager manager, String format, int page, String pageModifier,
                                                   String storageType, boolean overwrite, boolean atomic, boolean keepExisting) throws DfException;

	public abstract IParkedContentInfo getParkedContentInfo(
			String format, int pageNum, String fullName)
			throws DfException;

	public abstract void collectRetainers(ITypedData restrictions)
			throws DfException;

	public abstract void setDisallowRelockFlag(boolean newDisallowRelockFlag);
    public int findFolderId(IDfId folderId) throws DfException;

	public abstract int findVersionLabel(String versionLabel)
			throws DfException;
    /**
     * A child's arrival carries a parent id, while its departure carries a link record id instead.
     */
    public void onChildArrive(IDfLightObject child, IDfId parentId) throws DfException;

	public abstract void onChildLeave(IDfLightObject child,
			IDfId linkRecordId) throws DfException;

    /**
     * Number of retainers holding the object.
     */
    public int getRetainerCount() throws DfException;
}
