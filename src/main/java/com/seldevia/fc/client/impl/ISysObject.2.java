/*
 * Internal contract for a repository object with content, extending the persistent-object contract
 * with content, storage, version, folder, lifecycle and virtual-document operations. It hands out
 * ContentManager, ContainmentManager and AssemblyManager instances, with reset methods for the
 * content and assembly ones. Content saver managers can be set, appended, inserted at a page or
 * added for a rendition. Page and link counters are set directly, and page count can also be
 * stepped up or down by one.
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

public interface ISysObject extends IPersistentObject, ISysObjectInternal {
    public static final String CURRENT_VERSION_LABEL = "CURRENT";
    public static final String KEEP_LOCK = "_KEEP_LOCK_";

    public void setACLForMirror(boolean isNew, IDfACL acl) throws DfException;

    public void setFoldersForNewMirrorObject(IFolder folder) throws DfException;

    /**
     * Redeclared here with the same signature that IPersistentObject declares.
     */
    public void saveEx(boolean keepLock, String versionLabels) throws DfException;

    public void scheduleDemoteEx(String state, IDfTime scheduleDate, boolean override) throws DfException;

    /**
     * Takes a target session as well as flags for sharing content, copying relations and keeping
     * storage, and returns the new object's id.
     */
    public IDfId saveAsNew(boolean shareContent, boolean copyRelations, boolean keepStorage, IDfSession targetSession) throws DfException;

    /**
     * The inbound and outbound checks, getContentEncryptionMode and getParkedContentInfo all take
     * the same format, page and page-modifier arguments.
     */
    public boolean canBypassDfcForOutboundContent(String format, int page, String pageModifier) throws DfException;

    public boolean canBypassDfcForInboundContent(String format, int page, String pageModifier) throws DfException;

    public String getContentEncryptionMode(String format, int page, String pageModifier) throws DfException;

    public void setContentSize(long size) throws DfException;

    public void setContentsId(IDfId contentsId) throws DfException;

    public ContentManager getContentManager() throws DfException;

    public ContainmentManager getContainmentManager() throws DfException;

    public AssemblyManager getAssemblyManager() throws DfException;

    public void resetAssemblyManager();

    public void checkPermission(String permission) throws DfException;

    public void setLinkCount(int count) throws DfException;

    public void setLinkHighCount(int count) throws DfException;

    public IDfId appendPartEx(IDfId componentId, String versionLabel, boolean useNodeVerLabel, boolean followAssembly, int copyChild, String containType, String containDesc)
            throws DfException;

    /**
     * It declares no DfException; isOutbound selects the direction, and the access type is passed
     * as an int.
     */
    public boolean isContentAccessSupported(boolean isOutbound, int accessType);

    public void resetContentManager();

    /**
     * Distinguishes any storage-type change from one made by the user; setStorageTypeInternal is
     * the method that sets the type itself.
     */
    public boolean isStorageTypeModified() throws DfException;

    public boolean isStorageTypeModifiedByUser() throws DfException;

    public void setStorageTypeModifiedByUser();

    public void setStorageTypeInternal(String storageType) throws DfException;

    public void decrementPageCount() throws DfException;

    public void incrementPageCount() throws DfException;

    public void setPageCount(int pageCount) throws DfException;

    public void setRetainUntilDate(IDfTime date) throws DfException;

    public String getContentTypeOnServer();

    public void setContentSaverManager(IContentSaverManager manager, String format, int page) throws DfException;

    public void appendContentSaverManager(IContentSaverManager manager) throws DfException;

    public void insertContentSaverManager(IContentSaverManager manager, int page) throws DfException;

    /**
     * Adds a saver for a rendition given by format, page and page modifier, with a storage type
     * and flags for overwrite, atomic and keep-existing behaviour.
     */
    public void addContentSaverManagerForRendition(IContentSaverManager manager, String format, int page, String pageModifier,
                                                   String storageType, boolean overwrite, boolean atomic, boolean keepExisting) throws DfException;

    public IParkedContentInfo getParkedContentInfo(String format, int page, String pageModifier) throws DfException;

    public void collectRetainers(ITypedData data) throws DfException;

    public void setDisallowRelockFlag(boolean disallow);

    public int findFolderId(IDfId folderId) throws DfException;

    public int findVersionLabel(String label) throws DfException;

    /**
     * Paired callbacks that receive the light child object and the parent id when a child arrives
     * or leaves.
     */
    public void onChildArrive(IDfLightObject child, IDfId parentId) throws DfException;

    public void onChildLeave(IDfLightObject child, IDfId parentId) throws DfException;
}
