/*
 * Declares the contract for a content object, which IPersistentObject, IDfContent and Cloneable
 * combine to form. It covers getters and many setters for its values, parent and page links to sys
 * objects, and content attributes addressed either by name or by index. It also covers retention
 * and parked-state values, saving, and a content saver. A content and its store reach each other
 * through getStore and setStore, which use IStore. Most methods declare DfException; clone,
 * getContentSaver, the encoded content attrs pair and the explicit-store rendition flag pair
 * declare none, so callers need no handler for them.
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

public interface IContent
	extends IPersistentObject, IDfContent, Cloneable
{

	public abstract boolean hasActiveRetentionPolicy()
		throws DfException;

	/**
	 * Takes the same id and two booleans as IStore.getStream, which also takes the IContent; both
	 * return a ContentInputStream.
	 */
	public abstract ContentInputStream getStream(IDfId id, boolean firstOption, boolean secondOption)
		throws DfException;

	public abstract IStore getStore()
		throws DfException;

	public abstract void setStore(IStore store)
		throws DfException;

	public abstract IFormat getFormat()
		throws DfException;

	public abstract void setFormat(IFormat format)
		throws DfException;

	/**
	 * link takes a page and a String value, while unlink takes the sys object and page only and
	 * returns a boolean instead of void.
	 */
	public abstract void link(ISysObject sysObject, int page, String value)
		throws DfException;

	/**
	 * Two overloads: this one also takes a page, the next takes only the parent id; both return an
	 * int position.
	 */
	public abstract int getParentIndex(IDfId parentId, int page)
		throws DfException;

	public abstract int getParentIndex(IDfId parentId)
		throws DfException;

	public abstract boolean isParent(IDfId parentId)
		throws DfException;

	public abstract boolean isPageZeroPrimaryContent(IDfId parentId)
		throws DfException;

	public abstract boolean isParentOnOrAfterPage(IDfId parentId, int page)
		throws DfException;

	public abstract boolean unlink(ISysObject sysObject, int page)
		throws DfException;

	public abstract boolean hasOther()
		throws DfException;

	public abstract void pushContent(ISysObject sysObject)
		throws DfException;

	/**
	 * Redeclares Object's protected clone as a public method with no checked exception, so code
	 * holding only an IContent reference can call it.
	 */
	public abstract Object clone();

	public abstract boolean isContentAttrsModified()
		throws DfException;

	public abstract void resetContentAttrs()
		throws DfException;

	/**
	 * copyContentAttrs and copyLinks each take another IContent, while resetContentAttrs and
	 * resetLinks take no argument.
	 */
	public abstract void copyContentAttrs(IContent other)
		throws DfException;

	public abstract void setContents(String contents)
		throws DfException;

	public abstract void setInternalIndexFormat(int index, IDfId formatId)
		throws DfException;

	public abstract void setInternalFormat(int index, IDfId formatId)
		throws DfException;

	public abstract void setInternalRendition(int index, int rendition)
		throws DfException;

	public abstract void setPx(int index, int value)
		throws DfException;

	public abstract void setPy(int index, int value)
		throws DfException;

	public abstract void setPz(int index, int value)
		throws DfException;

	public abstract void setInternalEncoding(int index, String encoding)
		throws DfException;

	public abstract void setInternalFullFormat(int index, String fullFormat)
		throws DfException;

	public abstract void setContentHash(String contentHash)
		throws DfException;

	/**
	 * This getter and setter pair declares no DfException, unlike most setters in this interface.
	 */
	public abstract boolean getIsExplicitStoreRequestedForRendition();

	public abstract void setIsExplicitStoreRequestedForRendition(boolean requested);

	/**
	 * These three setters address a content attribute by name, one for each value type: String,
	 * IDfTime and double; the index-based forms come further down.
	 */
	public abstract void setStringContentAttribute(String name, String value)
		throws DfException;

	public abstract void setTimeContentAttribute(String name, IDfTime value)
		throws DfException;

	public abstract void setDoubleContentAttribute(String name, double value)
		throws DfException;

	public abstract void save(ISysObject sysObject)
		throws DfException;

	public abstract IACSCacheKeysHolder updateOnContentChange()
		throws DfException;

	/**
	 * The getter declares no DfException but setContentSaver does, so only replacing the saver can
	 * fail with one.
	 */
	public abstract IContentSaver getContentSaver();

	public abstract void setContentSaver(IContentSaver contentSaver)
		throws DfException;

	public abstract void setParentId(int index, IDfId parentId)
		throws DfException;

	public abstract void setPage(int index, int page)
		throws DfException;

	public abstract void setRendition(int rendition)
		throws DfException;

	public abstract void setParentCount(int parentCount)
		throws DfException;

	public abstract void setStorageId(IDfId storageId)
		throws DfException;

	public abstract void setDataTicket(int dataTicket)
		throws DfException;

	public abstract void setOtherTicket(int otherTicket)
		throws DfException;

	public abstract void setContentSize(long contentSize)
		throws DfException;

	public abstract void setFullFormat(String fullFormat)
		throws DfException;

	public abstract void setFormatId(IDfId formatId)
		throws DfException;

	public abstract void setResolution(int resolution)
		throws DfException;

	public abstract void setXRange(int xRange)
		throws DfException;

	public abstract void setYRange(int yRange)
		throws DfException;

	public abstract void setZRange(int zRange)
		throws DfException;

	public abstract void setEncoding(String encoding)
		throws DfException;

	public abstract void setLoss(int loss)
		throws DfException;

	public abstract void setTransformPath(String transformPath)
		throws DfException;

	public abstract void setSetClient(String setClient)
		throws DfException;

	public abstract void setSetFile(String setFile)
		throws DfException;

	public abstract void setSetTime(IDfTime setTime)
		throws DfException;

	public abstract void setOffline(boolean offline)
		throws DfException;

	public abstract void setArchived(boolean archived)
		throws DfException;

	public abstract void setIndexFormat(IDfId indexFormat)
		throws DfException;

	public abstract void setIndexParent(IDfId indexParent)
		throws DfException;

	public abstract void setFulltextIndex(int index, IDfId value)
		throws DfException;

	public abstract void setIndexPending(int index, boolean pending)
		throws DfException;

	public abstract void setUpdateCount(int index, int count)
		throws DfException;

	public abstract void setIndexParents(int index, IDfId parentId)
		throws DfException;

	public abstract void setIndexSetTimes(int index, IDfTime setTime)
		throws DfException;

	public abstract void setIndexPages(int index, int page)
		throws DfException;

	public abstract void setIndexSubtypes(int index, String subtype)
		throws DfException;

	public abstract void setIndexOperations(int index, int operation)
		throws DfException;

	public abstract void setIndexFormats(int index, IDfId formatId)
		throws DfException;

	/**
	 * Index-based counterparts of the name-based setters above: a name, a value for each of the
	 * three types, and an int data type, each written at a given index.
	 */
	public abstract void setContentAttrName(int index, String name)
		throws DfException;

	public abstract void setStringContentAttr(int index, String value)
		throws DfException;

	public abstract void setDoubleContentAttr(int index, double value)
		throws DfException;

	/**
	 * setTimeContentAtt is the IDfTime member of the index-based group, and
	 * getTimeContentAttrAsString reads an index back as a String rather than as IDfTime.
	 */
	public abstract void setTimeContentAtt(int index, IDfTime value)
		throws DfException;

	public abstract void setContentAttrDataType(int index, int dataType)
		throws DfException;

	public abstract String getTimeContentAttrAsString(int index)
		throws DfException;

	public abstract void prePushIfNeeded(ISysObject sysObject, boolean option)
		throws DfException;

	public abstract int getMaxContentsLength()
		throws DfException;

	public abstract int getMaxContentAttrValueLength()
		throws DfException;

	/**
	 * The encoded content attrs are read and written as a single String, and neither method
	 * declares DfException.
	 */
	public abstract String getEncodedContentAttrs();

	public abstract void setEncodedContentAttrs(String encodedContentAttrs);

	public abstract void checkContentIsAvailable()
		throws DfException;

	public abstract IParkedContentInfo getParkedContentInfo()
		throws DfException;

	public abstract int getContentState()
		throws DfException;

	public abstract void setContentAttrValue(String name, String value)
		throws DfException;

	public abstract IDfTime getUnsavedRetentionForServer()
		throws DfException;

	/**
	 * The setter takes an ISysObject, not an IDfTime, so the caller never passes the time
	 * directly; the getter returns it as IDfTime.
	 */
	public abstract void setUnsavedRetentionForServer(ISysObject sysObject)
		throws DfException;

	public abstract void setParkedState(int parkedState)
		throws DfException;

	/**
	 * Returns int, while setContentSize and the other-file-size methods use long, so this getter
	 * can only report values within int range.
	 */
	public abstract int getContentSize32()
		throws DfException;

	public abstract void resetLinks()
		throws DfException;

	public abstract void copyLinks(IContent other)
		throws DfException;

	/**
	 * Takes an IContentStoreResult with the sys object, while IStore.updateContentForStoreResult
	 * takes the same kind of result with the content instead.
	 */
	public abstract void recordStoreResult(IContentStoreResult storeResult, ISysObject sysObject)
		throws DfException;

	public abstract void setOtherFileSize(long otherFileSize)
		throws DfException;

	/**
	 * setBatch takes no argument and isBatch reads the state back; setAddRendition and
	 * setReplaceRendition below likewise take none.
	 */
	public abstract void setBatch()
		throws DfException;

	public abstract boolean isBatch()
		throws DfException;

	public abstract void setAuditParent(IDfId parentId)
		throws DfException;

	public abstract void setAddRendition()
		throws DfException;

	public abstract void setReplaceRendition()
		throws DfException;

	public abstract long getOtherFileSize()
		throws DfException;
}
