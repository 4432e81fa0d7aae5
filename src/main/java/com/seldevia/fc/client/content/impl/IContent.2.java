/*
 * Declares a persistent content object that extends IPersistentObject and IDfContent and is
 * Cloneable. It adds ways to read its stream, tie it to a store and a format, link and unlink it
 * from sysobject parents by index, and save or push it through a sysobject. Most members are
 * setters, and many take a value index i first to address one entry of a repeating value. Every
 * method declares DfException except clone, the explicit-store flag pair, getContentSaver and the
 * encoded-attribute pair.
 */
package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.client.content.IDfContent;
import com.seldevia.fc.client.content.impl.saver.IContentSaver;
import com.seldevia.fc.client.content.internal.IACSCacheKeysHolder;
import com.seldevia.fc.client.content.internal.IContentStoreResult;
import com.seldevia.fc.client.content.internal.IParkedContentInfo;
import com.seldevia.fc.client.impl.IFormat;
import com.seldevia.fc.client.impl.IPersistentObject;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;

public interface IContent extends IPersistentObject, IDfContent, Cloneable
{
    public boolean hasActiveRetentionPolicy() throws DfException;

    /**
     * Takes the same two flags as IStore.getStream, which also receives the content itself.
     */
    public ContentInputStream getStream(IDfId streamId, boolean isGetFile, boolean isOfflineGetRequest)
            throws DfException;

    /**
     * The store and format are set here as objects, while setStorageId and setFormatId further
     * down set them by id.
     */
    public IStore getStore() throws DfException;

    public void setStore(IStore store) throws DfException;

    public IFormat getFormat() throws DfException;

    public void setFormat(IFormat format) throws DfException;

    /**
     * The sysobject and position index passed here are also the arguments unlink takes; unlink
     * reports its outcome as a boolean.
     */
    public void link(ISysObject sysObject, int index, String contentType) throws DfException;

    /**
     * One overload narrows the lookup by object id and page, while the other takes only the parent
     * id; both return an int index.
     */
    public int getParentIndex(IDfId objectId, int page) throws DfException;

    public int getParentIndex(IDfId parentId) throws DfException;

    public boolean isParent(IDfId parentId) throws DfException;

    public boolean isPageZeroPrimaryContent(IDfId parentId) throws DfException;

    public boolean isParentOnOrAfterPage(IDfId parentId, int page) throws DfException;

    public boolean unlink(ISysObject sysObject, int index) throws DfException;

    public boolean hasOther() throws DfException;

    public void pushContent(ISysObject sysObject) throws DfException;

    /**
     * Object.clone is protected and throws CloneNotSupportedException, so redeclaring it public
     * without that exception lets callers clone through this interface.
     */
    public Object clone();

    /**
     * These three methods check, reset and copy the content attributes as a group, and the copy
     * reads from another IContent.
     */
    public boolean isContentAttrsModified() throws DfException;

    public void resetContentAttrs() throws DfException;

    public void copyContentAttrs(IContent source) throws DfException;

    public void setContents(String contents) throws DfException;

    /**
     * The setters from here to setInternalFullFormat each write the value at position i of a
     * repeating attribute.
     */
    public void setInternalIndexFormat(int i, IDfId id) throws DfException;

    public void setInternalFormat(int i, IDfId id) throws DfException;

    public void setInternalRendition(int i, int rendition) throws DfException;

    public void setPx(int i, int pX) throws DfException;

    public void setPy(int i, int pY) throws DfException;

    public void setPz(int i, int pZ) throws DfException;

    public void setInternalEncoding(int i, String encoding) throws DfException;

    public void setInternalFullFormat(int i, String fullFormat) throws DfException;

    public void setContentHash(String hash) throws DfException;

    /**
     * Unlike most members, this getter and setter pair declares no DfException.
     */
    public boolean getIsExplicitStoreRequestedForRendition();

    public void setIsExplicitStoreRequestedForRendition(boolean explicitStoreRequestedForRendition);

    /**
     * These setters address a content attribute by name, whereas setStringContentAttr,
     * setDoubleContentAttr and setTimeContentAtt below address it by position i.
     */
    public void setStringContentAttribute(String name, String value) throws DfException;

    public void setTimeContentAttribute(String name, IDfTime value) throws DfException;

    public void setDoubleContentAttribute(String name, double value) throws DfException;

    /**
     * Saving needs the parent sysobject as its argument.
     */
    public void save(ISysObject sysObject) throws DfException;

    public IACSCacheKeysHolder updateOnContentChange() throws DfException;

    public IContentSaver getContentSaver();

    public void setContentSaver(IContentSaver contentSaver) throws DfException;

    /**
     * Parent ids and pages are indexed by i, while the count of parents is set on its own through
     * setParentCount.
     */
    public void setParentId(int i, IDfId parentId) throws DfException;

    public void setPage(int i, int page) throws DfException;

    public void setRendition(int rendition) throws DfException;

    public void setParentCount(int parentCount) throws DfException;

    public void setStorageId(IDfId storageId) throws DfException;

    public void setDataTicket(int dataTicket) throws DfException;

    public void setOtherTicket(int otherTicket) throws DfException;

    /**
     * Size is set here as a long, while getContentSize32 reads it back as an int.
     */
    public void setContentSize(long contentSize) throws DfException;

    public void setFullFormat(String fullFormat) throws DfException;

    public void setFormatId(IDfId format) throws DfException;

    public void setResolution(int resolution) throws DfException;

    public void setXRange(int xRange) throws DfException;

    public void setYRange(int yRange) throws DfException;

    public void setZRange(int zRange) throws DfException;

    public void setEncoding(String encoding) throws DfException;

    public void setLoss(int loss) throws DfException;

    public void setTransformPath(String transformPath) throws DfException;

    public void setSetClient(String setClient) throws DfException;

    public void setSetFile(String setFile) throws DfException;

    public void setSetTime(IDfTime setTime) throws DfException;

    public void setOffline(boolean offline) throws DfException;

    public void setArchived(boolean archived) throws DfException;

    public void setIndexFormat(IDfId indexFormat) throws DfException;

    public void setIndexParent(IDfId indexParent) throws DfException;

    /**
     * The setters from here to setIndexFormats each write one entry, at position i, of a repeating
     * index-related value.
     */
    public void setFulltextIndex(int i, IDfId fulltextIndex) throws DfException;

    public void setIndexPending(int i, boolean indexPending) throws DfException;

    public void setUpdateCount(int i, int updateCount) throws DfException;

    public void setIndexParents(int i, IDfId indexParent) throws DfException;

    public void setIndexSetTimes(int i, IDfTime time) throws DfException;

    public void setIndexPages(int i, int page) throws DfException;

    public void setIndexSubtypes(int i, String subtype) throws DfException;

    public void setIndexOperations(int i, int operation) throws DfException;

    public void setIndexFormats(int i, IDfId indexFormat) throws DfException;

    public void setContentAttrName(int i, String name) throws DfException;

    public void setStringContentAttr(int i, String stringAttr) throws DfException;

    public void setDoubleContentAttr(int i, double doubleAttr) throws DfException;

    /**
     * This setter takes an IDfTime, even though its parameter is named doubleAttr.
     */
    public void setTimeContentAtt(int i, IDfTime doubleAttr) throws DfException;

    public void setContentAttrDataType(int i, int dataType) throws DfException;

    /**
     * Returns the time attribute at valueIndex as a String rather than as an IDfTime.
     */
    public String getTimeContentAttrAsString(int valueIndex) throws DfException;

    /**
     * The boolean tells the implementation whether the call comes from a content save.
     */
    public void prePushIfNeeded(ISysObject sysObject, boolean isSaveCallFromContentSave) throws DfException;

    /**
     * Both length limits are returned as ints.
     */
    public int getMaxContentsLength() throws DfException;

    public int getMaxContentAttrValueLength() throws DfException;

    /**
     * The encoded attributes are held as one String, and neither this getter nor its setter
     * declares DfException.
     */
    public String getEncodedContentAttrs();

    public void setEncodedContentAttrs(String encodedAttriutes);

    public void checkContentIsAvailable() throws DfException;

    public IParkedContentInfo getParkedContentInfo() throws DfException;

    public int getContentState() throws DfException;

    public void setContentAttrValue(String attrName, String value) throws DfException;

    /**
     * The getter returns an IDfTime, while the setter derives its value from the parent sysobject;
     * IStore.calculateRetentionForServer also yields an IDfTime for a content.
     */
    public IDfTime getUnsavedRetentionForServer() throws DfException;

    public void setUnsavedRetentionForServer(ISysObject parent) throws DfException;

    /**
     * The parked state is an int, separate from the IParkedContentInfo that getParkedContentInfo
     * returns.
     */
    public void setParkedState(int parked) throws DfException;

    public int getContentSize32() throws DfException;

    /**
     * Links can be cleared here or copied from another content object through copyLinks.
     */
    public void resetLinks() throws DfException;

    public void copyLinks(IContent source) throws DfException;

    /**
     * IStore.updateContentForStoreResult accepts the same IContentStoreResult type, together with
     * the content.
     */
    public void recordStoreResult(IContentStoreResult storeResult, ISysObject parent) throws DfException;

    /**
     * The size is a long, like the value passed to setContentSize.
     */
    public void setOtherFileSize(long size) throws DfException;

}
