package com.seldevia.fc.client;

import com.seldevia.fc.client.acs.IDfAcsTransferPreferences;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * A repository object that can be named, filed in folders, versioned, locked and given content.
 */
public interface IDfSysObject extends IDfPersistentObject
{
    public String getObjectName() throws DfException;

    public String getTitle() throws DfException;

    public String getTypeName() throws DfException;

    public IDfTime getModifyDate() throws DfException;

    public String getACLName() throws DfException;

    public String getACLDomain() throws DfException;

    public void useACL(String aclType) throws DfException;

    public int getPermit() throws DfException;

    public String getAliasSet() throws DfException;

    public IDfId getPolicyId() throws DfException;

    public String getCurrentStateName() throws DfException;

    public void detachPolicy() throws DfException;

    public IDfId getChronicleId() throws DfException;

    public IDfId getRemoteId() throws DfException;

    public boolean isReference() throws DfException;

    public boolean getLatestFlag() throws DfException;

    public String getImplicitVersionLabel() throws DfException;

    public String getVersionLabel(int index) throws DfException;

    public int getVersionLabelCount() throws DfException;

    public IDfVersionLabels getVersionLabels() throws DfException;

    public String getLogEntry() throws DfException;

    public boolean isFrozen() throws DfException;

    public boolean isImmutable() throws DfException;

    public boolean isCheckedOut() throws DfException;

    public boolean isCheckedOutBy(String userName) throws DfException;

    public String getLockOwner() throws DfException;

    public IDfId checkoutEx(String versionLabel, String compoundArchValue, String specialAppValue) throws DfException;

    public void cancelCheckout() throws DfException;

    public void saveLock() throws DfException;

    public void prune(boolean keepLabels) throws DfException;

    public int getFolderIdCount() throws DfException;

    public IDfId getFolderId(int index) throws DfException;

    public void link(String folderSpec) throws DfException;

    public void unlink(String folderSpec) throws DfException;

    public String getResolutionLabel() throws DfException;

    public boolean isVirtualDocument() throws DfException;

    public IDfVirtualDocument asVirtualDocument(String lateBindingValue, boolean followRootAssembly) throws DfException;

    public int getContainIdCount() throws DfException;

    public IDfId getContainId(int index) throws DfException;

    public IDfId appendPart(IDfId componentId, String versionLabel, boolean useNodeVerLabel, boolean followAssembly, int copyChild) throws DfException;

    public String getContentType() throws DfException;

    public IDfFormat getFormat() throws DfException;

    public int getPageCount() throws DfException;

    public ByteArrayInputStream getContent() throws DfException;

    public IDfCollection getCollectionForContentEx3(String format, int page, String pageModifier, boolean other) throws DfException;

    public String getFile(String fileName) throws DfException;

    public String getFileEx(String fileName, String formatName, int page, boolean other) throws DfException;

    public String getFileEx2(String fileName, String formatName, int page, String pageModifier, boolean other) throws DfException;

    public boolean setContentEx(ByteArrayOutputStream content, String format, int page) throws DfException;

    public boolean setContentEx2(ByteArrayOutputStream content, String format, int page, boolean other) throws DfException;

    public void setFileEx(String fileName, String formatName, int page, String otherFileName) throws DfException;

    public void removeContent(int page) throws DfException;

    public void attachPolicy(IDfId policyId, String state, String scope) throws DfException;

    public void removePart(IDfId containmentId, double orderNo, boolean orderNoFlag) throws DfException;

    public void setObjectName(String objectName) throws DfException;

    public void setTitle(String title) throws DfException;

    public void setContentType(String contentType) throws DfException;

    public boolean setContent(ByteArrayOutputStream content) throws DfException;

    public IDfACL getACL() throws DfException;

    public void setACLName(String aclName) throws DfException;

    public void setACLDomain(String aclDomain) throws DfException;

    public String getCompoundArchitecture() throws DfException;

    public void setCompoundArchitecture(String compoundArchitecture) throws DfException;

    public IDfId getAssembledFromId() throws DfException;

    public boolean getHasFrozenAssembly() throws DfException;

    public int getLinkCount() throws DfException;

    public void mark(String versionLabels) throws DfException;

    public void updatePartEx(IDfId containmentId, String versionLabel, double orderNumber, boolean useNodeVerLabel, boolean followAssembly, int copyChild, String containType, String containDesc) throws DfException;

    public String getXPermitNames(String accessorName) throws DfException;

    public String getXPermitList() throws DfException;

    public void grant(String accessorName, int permit, String extendedPermitName) throws DfException;

    public void grantPermit(IDfPermit permit) throws DfException;

    public void bindFile(int page, IDfId srcId, int srcPageNumber) throws DfException;

    public void mount(String pathName) throws DfException;

    public void addNote(IDfId noteId, boolean keepPermanent) throws DfException;

    public void removeNote(IDfId noteId) throws DfException;

    public IDfId saveAsNew(boolean shareContent) throws DfException;

    public String getOwnerName() throws DfException;

    public void setOwnerName(String ownerName) throws DfException;

    public void setOwnerPermit(int permit) throws DfException;

    public void setGroupPermit(int permit) throws DfException;

    public void setWorldPermit(int permit) throws DfException;

    public int getPermitEx(String accessorName) throws DfException;

    public String getStorageType() throws DfException;

    public IDfId getContentsId() throws DfException;

    public IDfTime getRetainUntilDate() throws DfException;

    public int getPartition() throws DfException;

    public IDfId checkin(boolean keepLock, String versionLabels) throws DfException;

    public void destroyAllVersions() throws DfException;

    public IDfEnumeration getAcsRequests(String format, int page, String pageModifier, IDfAcsTransferPreferences transferPreferences) throws DfException;
}
