/*
 * Declares the operations on a repository sysobject, and every method declares the checked
 * DfException, so each call must catch it or pass it on. Multi-valued data such as version labels,
 * folder ids, contained ids and content states is read through an int count method paired with an
 * int-indexed getter. Content moves through in-memory byte streams or file-name strings, addressed
 * by format, page and sometimes a page modifier. Checkout, checkin and cancel-checkout variants
 * share compound-architecture and special-app string arguments, and versioning, lifecycle,
 * retention and virtual-document calls return IDfId, IDfCollection or the related interfaces
 * declared beside it.
 */
package com.seldevia.fc.client;

import com.seldevia.fc.client.acs.IDfAcsTransferPreferences;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import com.seldevia.fc.client.content.IDfContentAvailability;
import com.seldevia.fc.client.acs.IDfContentTransferCapability;

/**
 * A repository object that can be named, filed in folders, versioned, locked and given content.
 */
public interface IDfSysObject extends IDfPersistentObject
{
    /**
     * Pairs with setObjectName; both carry the name as a plain String.
     */
    public String getObjectName() throws DfException;

    public String getTitle() throws DfException;

    public String getTypeName() throws DfException;

    public IDfTime getModifyDate() throws DfException;

    public String getACLName() throws DfException;

    public String getACLDomain() throws DfException;

    /**
     * Takes the ACL choice as a String, while getACL returns the ACL as an IDfACL and setACLName
     * and setACLDomain set its two String parts.
     */
    public void useACL(String aclType) throws DfException;

    /**
     * Returns the permit as an int, the same type that setOwnerPermit, setGroupPermit and
     * setWorldPermit take and that getPermitEx and getXPermit return.
     */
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

    /**
     * Reads one label by int index, with getVersionLabelCount giving the count to loop against;
     * getVersionLabels returns an IDfVersionLabels that declares the same three accessors.
     */
    public String getVersionLabel(int index) throws DfException;

    public int getVersionLabelCount() throws DfException;

    public IDfVersionLabels getVersionLabels() throws DfException;

    public String getLogEntry() throws DfException;

    public boolean isFrozen() throws DfException;

    public boolean isImmutable() throws DfException;

    public boolean isCheckedOut() throws DfException;

    public boolean isCheckedOutBy(String userName) throws DfException;

    public String getLockOwner() throws DfException;

    /**
     * Unlike checkout, which returns nothing, this variant returns an IDfId and takes a version
     * label plus the compound-architecture and special-app strings that cancelCheckoutEx and
     * checkinEx also take.
     */
    public IDfId checkoutEx(String versionLabel, String compoundArchValue, String specialAppValue) throws DfException;

    public void cancelCheckout() throws DfException;

    public void saveLock() throws DfException;

    public void prune(boolean keepLabels) throws DfException;

    /**
     * Folder ids are read by count and int index, while link and unlink take a folder spec String
     * instead of an IDfId.
     */
    public int getFolderIdCount() throws DfException;

    public IDfId getFolderId(int index) throws DfException;

    public void link(String folderSpec) throws DfException;

    public void unlink(String folderSpec) throws DfException;

    public String getResolutionLabel() throws DfException;

    public boolean isVirtualDocument() throws DfException;

    /**
     * Returns an IDfVirtualDocument; its String and boolean arguments are named like the
     * late-binding and follow-assembly accessors of IDfVirtualDocumentNode.
     */
    public IDfVirtualDocument asVirtualDocument(String lateBindingValue, boolean followRootAssembly) throws DfException;

    public int getContainIdCount() throws DfException;

    public IDfId getContainId(int index) throws DfException;

    /**
     * Returns an IDfId. Its followAssembly and copyChild arguments reappear in updatePartEx, and
     * removePart takes a containment IDfId with a double order number.
     */
    public IDfId appendPart(IDfId componentId, String versionLabel, boolean useNodeVerLabel, boolean followAssembly, int copyChild) throws DfException;

    public String getContentType() throws DfException;

    public IDfFormat getFormat() throws DfException;

    public int getPageCount() throws DfException;

    /**
     * Returns content as a ByteArrayInputStream, while setContent, setContentEx, appendContent and
     * insertContent take a ByteArrayOutputStream, so content crosses this interface as whole
     * in-memory byte buffers.
     */
    public ByteArrayInputStream getContent() throws DfException;

    public IDfCollection getCollectionForContentEx3(String format, int page, String pageModifier, boolean other) throws DfException;

    /**
     * The file getters add arguments step by step: getFileEx adds format, page and the other flag,
     * and getFileEx2 inserts a page modifier between page and that flag.
     */
    public String getFile(String fileName) throws DfException;

    public String getFileEx(String fileName, String formatName, int page, boolean other) throws DfException;

    public String getFileEx2(String fileName, String formatName, int page, String pageModifier, boolean other) throws DfException;

    /**
     * Returns a boolean result, while the file-based setFileEx returns nothing.
     */
    public boolean setContentEx(ByteArrayOutputStream content, String format, int page) throws DfException;

    public boolean setContentEx2(ByteArrayOutputStream content, String format, int page, boolean other) throws DfException;

    public void setFileEx(String fileName, String formatName, int page, String otherFileName) throws DfException;

    public void removeContent(int page) throws DfException;

    public void attachPolicy(IDfId policyId, String state, String scope) throws DfException;

    /**
     * Takes the order number as a double, the same type updatePartEx takes.
     */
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

    /**
     * Takes eight arguments: appendPart's version label, node-label, assembly and copy-child
     * arguments, plus a double order number and containment type and description strings.
     */
    public void updatePartEx(IDfId containmentId, String versionLabel, double orderNumber, boolean useNodeVerLabel, boolean followAssembly, int copyChild, String containType, String containDesc) throws DfException;

    public String getXPermitNames(String accessorName) throws DfException;

    public String getXPermitList() throws DfException;

    /**
     * Takes accessor, int permit and extended permit name as separate values, while grantPermit
     * takes a single IDfPermit.
     */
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

    /**
     * checkin and checkinEx both return an IDfId and take the version labels as one String.
     * checkinEx also takes old and new pairs of the compound-architecture and special-app strings
     * that checkoutEx uses.
     */
    public IDfId checkin(boolean keepLock, String versionLabels) throws DfException;

    public void destroyAllVersions() throws DfException;

    /**
     * Returns an IDfEnumeration rather than a collection; format, page and page modifier address
     * content in the same way as getFileEx2 and removeRenditionEx2.
     */
    public IDfEnumeration getAcsRequests(String format, int page, String pageModifier, IDfAcsTransferPreferences transferPreferences) throws DfException;

    public void checkout() throws DfException;

    public void cancelCheckoutEx(boolean sendMail, String compoundArchValue, String specialAppValue) throws DfException;

    public IDfId checkinEx(boolean keepLock, String versionLabels, String oldCompoundArchValue, String oldSpecialAppValue, String newCompoundArchValue, String newSpecialAppValue) throws DfException;

    public void forceDelete(String cabinetId) throws DfException;

    public void forceDeleteSharedParentWithChildren(boolean fRetainReplicaContent, String cabinet) throws DfException;

    /**
     * getVersions, getLocations, getRenditions, getRouters and getWorkflows all take
     * attribute-name strings and return an IDfCollection.
     */
    public IDfCollection getVersions(String attr) throws DfException;

    public IDfVersionPolicy getVersionPolicy() throws DfException;

    public IDfId branch(String versionLabels) throws DfException;

    public void unmark(String versionLabels) throws DfException;

    public IDfCollection getLocations(String attrNames) throws DfException;

    public int getXPermit(String accessorName) throws DfException;

    public boolean hasPermission(String permissionName, String accessorName) throws DfException;

    public void revertACL() throws DfException;

    public boolean getAclRefValid() throws DfException;

    /**
     * Returns a boxed Double rather than a double, so unboxing a null result into a primitive
     * would throw NullPointerException.
     */
    public Double getDoubleContentAttr(String fileName, String format, int page, String attr) throws DfException;

    public void setFile(String fileName) throws DfException;

    public void setPath(String fileName, String content_format, int page, String otherFileName) throws DfException;

    /**
     * appendContentEx adds a boolean to appendContent, and insertContentEx adds one to
     * insertContent; the insert forms also take the page number as an int.
     */
    public void appendContent(ByteArrayOutputStream bos) throws DfException;

    public void appendContentEx(ByteArrayOutputStream bos, boolean flipover) throws DfException;

    public void appendFile(String fileName) throws DfException;

    public void appendFileEx(String fileName, String otherFile) throws DfException;

    public void insertContent(ByteArrayOutputStream content, int pagenum) throws DfException;

    public void insertContentEx(ByteArrayOutputStream content, int pagenum, boolean other) throws DfException;

    public void insertFile(String fileName, int page) throws DfException;

    public void insertFileEx(String fileName, int page, String filterName) throws DfException;

    /**
     * The rendition adders grow in steps. Ex adds page, storage name and an atomic flag. Ex2 takes
     * a page modifier and three booleans in place of the atomic flag. Ex3 appends a
     * source-override String to Ex2's list.
     */
    public void addRendition(String path, String format) throws DfException;

    public void addRenditionEx(String path, String format, int page, String storageName, boolean atomic) throws DfException;

    public void addRenditionEx2(String srcPath, String fmt, int page, String pageModifier, String store, boolean fDelet, boolean fPreserve, boolean fPrimary) throws DfException;

    public void addRenditionEx3(String srcPath, String fmt, int page, String pageModifier, String store, boolean fDelet, boolean fPreserve, boolean fPrimary, String srcOverride) throws DfException;

    public IDfCollection getRenditions(String attrList) throws DfException;

    public void removeRendition(String fmt) throws DfException;

    /**
     * removeRenditionEx2 inserts a page modifier between the page and the check-in flag of
     * removeRenditionEx.
     */
    public void removeRenditionEx(String fmt, int page, boolean checkIn) throws DfException;

    public void removeRenditionEx2(String fmt, int page, String pageModifier, boolean checkIn) throws DfException;

    /**
     * Takes the target as one String with a test-only boolean. schedulePromote takes the same
     * String with an IDfTime, and cancelScheduledPromote takes only an IDfTime.
     */
    public void promote(String pstrStateNameOrIndex, boolean fLeadStartingState, boolean fTestOnly) throws DfException;

    public String getPreviousStateName() throws DfException;

    public String getNextStateName() throws DfException;

    public boolean canPromote() throws DfException;

    public void schedulePromote(String pstrStateNameOrIndex, IDfTime schedDate, boolean fLeadingState) throws DfException;

    public void cancelScheduledPromote(IDfTime date) throws DfException;

    public boolean canDemote() throws DfException;

    /**
     * Demote and suspend follow the promote pattern: an immediate call, a schedule call with an
     * IDfTime, and a cancel call taking an IDfTime. The can-methods return a boolean.
     */
    public void demote(String targetState, boolean bBase) throws DfException;

    public void scheduleDemote(String targetState, IDfTime date) throws DfException;

    public void cancelScheduledDemote(IDfTime date) throws DfException;

    public void suspend(String state, boolean override, boolean fTestOnly) throws DfException;

    public boolean canSuspend() throws DfException;

    public boolean isSuspended() throws DfException;

    public void scheduleSuspend(String state, IDfTime date, boolean override) throws DfException;

    public void cancelScheduledSuspend(IDfTime date) throws DfException;

    public void freeze(boolean freezeComponents) throws DfException;

    public void unfreeze(boolean thawComponents) throws DfException;

    public IDfId addReference(IDfId folderId, String bindingCondition, String bindingLabel) throws DfException;

    public void refreshReference() throws DfException;

    /**
     * Takes start and end content pages as ints alongside the copy count, and returns a String.
     */
    public String print(String printer, boolean printCover, boolean saveOutput, int numCopies, int startingContentPage, int endingContentPage) throws DfException;

    public IDfId queue(String queueOwner, String event, int priority, boolean sendMail, IDfTime dueDate, String message) throws DfException;

    public IDfCollection getRouters(String additionalAttributes, String orderBy) throws DfException;

    public IDfCollection getWorkflows(String additionalAttributes, String orderBy) throws DfException;

    public String getExceptionStateName() throws DfException;

    /**
     * addDigitalSignature takes two Strings and addESignature takes ten; both return an IDfId, and
     * verifyESignature takes no arguments.
     */
    public IDfId addDigitalSignature(String userName, String reason) throws DfException;

    public IDfId addESignature(String userName, String password, String signatureJustification, String formatToSign, String hashAlgorithm, String preSignatureHash, String signatureMethodName, String applicationProperties, String passThroughArgument1, String passThroughArgument2) throws DfException;

    public void verifyESignature() throws DfException;

    public String getStorageTypeEx(String formatName, int pageNumber, String pageModifier) throws DfException;

    /**
     * Retainers are passed as IDfId values; canSwapRetainer takes the same old and new pair as
     * swapRetainer and returns a boolean.
     */
    public void applyRetention(IDfId retainerId) throws DfException;

    public void removeRetention(IDfId retainerId) throws DfException;

    public boolean canSwapRetainer(IDfId oldRetainerId, IDfId newRetainerId) throws DfException;

    public void swapRetainer(IDfId oldRetainerId, IDfId newRetainerId) throws DfException;

    public IDfId getRetainerId(int position) throws DfException;

    public boolean isTransferableFromAcs(String format, int page, String pageModifier) throws DfException;

    public boolean areAttributesModifiable() throws DfException;

    public void setFullText(boolean fullTxt) throws DfException;

    public void setLogEntry(String logEntry) throws DfException;

    public IDfTime getLockDate() throws DfException;

    public String getLockMachine() throws DfException;

    public IDfId getAntecedentId() throws DfException;

    public IDfId getComponentId(int index) throws DfException;

    public String getMasterDocbase() throws DfException;

    /**
     * Both this method and isContentTransferCapabilityEnabled take a network location identifier
     * String; this one also addresses content by format, page number and page modifier.
     */
    public IDfContentAvailability getContentAvailability(String formatName, int pageNumber, String pageModifier, String networkLocationIdentifier) throws DfException;

    public boolean isContentTransferCapabilityEnabled(String networkLocationIdentifier, IDfContentTransferCapability capability) throws DfException;

    public void triggerConditionalRetention() throws DfException;

    /**
     * Returns a long, so sizes beyond int range fit. The argument order is page, format, modifier,
     * unlike the format-then-page order of getFileEx.
     */
    public long getContentSize(int pageNo, String fmt, String modifier) throws DfException;

    public long getOtherFileSize(int pageNo, String fmt, String modifier) throws DfException;

    /**
     * getVdmPath and getVdmPathDQL both start from a root IDfId with a terse flag and return an
     * IDfCollection; the DQL form adds parent type, search label and sort fields.
     */
    public IDfCollection getVdmPath(IDfId rootId, boolean terseFlag, String attrNames) throws DfException;

    public IDfCollection getVdmPathDQL(IDfId rootId, boolean terseFlag, String parentType, String searchLabel, String sortFields) throws DfException;

    /**
     * These int getters pair with setOwnerPermit, setGroupPermit and setWorldPermit.
     */
    public int getOwnerPermit() throws DfException;

    public int getGroupPermit() throws DfException;

    public int getWorldPermit() throws DfException;

    public int getCurrentState() throws DfException;

    public IDfId getAliasSetId() throws DfException;

    public int getFrozenAssemblyCount() throws DfException;

    /**
     * Pairs with getStorageType, while getStorageTypeEx takes a format, page and page modifier.
     */
    public void setStorageType(String value) throws DfException;

    public int getBranchCount() throws DfException;

    public String getDirectDescendant() throws DfException;

    /**
     * Content states are read by count and by an int page argument.
     */
    public int getContentStateCount() throws DfException;

    public int getContentState(int page) throws DfException;
}
