/*
 * Declares what one node in an operation's node tree offers on top of IOperationNodeInternal. A
 * node links to its parent through a relationship and can hold children. It carries a repository
 * object with effective and new variants, and several alternative content inputs. It also exposes
 * format, folder, registry and Mac resource settings, and fills attributes from content package
 * items. Only signatures are given, so any call order comes from implementations. Many
 * repository-facing methods declare DfException, while plain property setters such as setFile or
 * setFormat declare none.
 */
package com.seldevia.operations.nodes.impl;

import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfBasicAttributes;
import com.seldevia.fc.common.IDfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.operations.IDfFile;
import com.seldevia.operations.IDfNodeRelationship;
import com.seldevia.operations.IDfOperation;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.contentdetectors.IDfCDScanDocument;
import com.seldevia.operations.contentpackage.IDfContentPackageItem;
import com.seldevia.operations.impl.DfOperationObject;
import com.seldevia.operations.impl.INodeRelationship;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.operations.nodes.internal.IOperationNodeInternal;

import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import org.w3c.dom.Document;

public abstract interface IOperationNode extends IOperationNodeInternal
{
  /**
   * Returns the internal INodeRelationship type. setParentInfo, at the end of the interface, takes
   * the owning operation, the parent node and the public IDfNodeRelationship together in one call.
   */
  public abstract INodeRelationship getParentNodeRelation();

  public abstract DfOperationObject getOperationObject();

  public abstract void setOperationObject(DfOperationObject operationObject);

  public abstract boolean hasChildren()
    throws DfException;

  /**
   * getRoot returns the public IDfOperationNode type. getChildByEdgeId returns this IOperationNode
   * type, so its callers reach the members declared here without a cast.
   */
  public abstract IDfOperationNode getRoot()
    throws DfException;

  /**
   * Object accessors come in matching pairs: plain, effective and new objects, each with a
   * separate id getter. The interface itself states no link between the values of each pair.
   */
  public abstract IDfSysObject getObject()
    throws DfException;

  public abstract IDfSysObject getEffectiveObject()
    throws DfException;

  public abstract IDfId getObjectId()
    throws DfException;

  public abstract IDfId getEffectiveObjectId()
    throws DfException;

  public abstract IDfId getChronicleId()
    throws DfException;

  public abstract IDfSysObject getNewObject()
    throws DfException;

  public abstract IDfId getNewObjectId()
    throws DfException;

  /**
   * File, URL, Reader, InputStream and input DOM are separate content sources, each with its own
   * getter and setter that declare no exception. Nothing in this contract says which one is used
   * when several are set.
   */
  public abstract IDfFile getFile();

  public abstract void setFile(IDfFile file);

  public abstract void setURL(URL url);

  public abstract URL getURL();

  public abstract void setReader(Reader reader);

  public abstract Reader getReader();

  public abstract void setInputStream(InputStream inputStream);

  public abstract InputStream getInputStream();

  public abstract void setInputDom(Document inputDom);

  public abstract Document getInputDom();

  /**
   * The transform DOM is held apart from the input DOM, so a node can carry both documents at
   * once.
   */
  public abstract void setTransformDom(Document transformDom);

  public abstract Document getTransformDom();

  /**
   * appendChild, removeChild and removeChildren take the public IDfOperationNode type, and each
   * may fail with DfException.
   */
  public abstract void appendChild(IDfOperationNode child)
    throws DfException;

  public abstract boolean hasDoneStep()
    throws DfException;

  public abstract void setHasDoneStep(boolean hasDoneStep)
    throws DfException;

  public abstract boolean isReadOnly()
    throws DfException;

  public abstract void setIsReadOnly(boolean readOnly);

  public abstract void removeChild(IDfOperationNode child)
    throws DfException;

  public abstract void removeChildren()
    throws DfException;

  public abstract boolean hasContent()
    throws DfException;

  /**
   * Format is read through three getters (plain, resolved and default), each able to throw.
   * setFormat writes a single value and declares no exception.
   */
  public abstract String getFormat()
    throws DfException;

  public abstract String getResolvedFormat()
    throws DfException;

  public abstract String getDefaultFormat()
    throws DfException;

  public abstract void setFormat(String format);

  public abstract IOperationNode getChildByEdgeId(IDfId edgeId)
    throws DfException;

  public abstract boolean isLockedBySessionUser()
    throws DfException;

  public abstract IDfCDScanDocument getCDScanDocument();

  public abstract void setCDScanDocument(IDfCDScanDocument scanDocument);

  public abstract boolean isNodeCompound();

  public abstract IDfSession getSession();

  public abstract IOperation getOperationInternal()
    throws DfException;

  /**
   * throwException raises a failure from an int error code alone. reportError also takes a message
   * and an IDfException cause, so callers can attach detail.
   */
  public abstract void throwException(int errorCode)
    throws DfException;

  public abstract IDfId getDefaultPrimaryFolderIdForNewChild()
    throws DfException;

  public abstract void setNewObjectName(String newObjectName)
    throws DfException;

  public abstract String getDefaultNewObjectName()
    throws DfException;

  public abstract String getObjectType()
    throws DfException;

  public abstract IDfId getPrimaryFolderId()
    throws DfException;

  public abstract IDfId getFolderIdFromDeepDirectory()
    throws DfException;

  public abstract String getParentRelationshipType()
    throws DfException;

  public abstract String getSymbolicVersionLabels()
    throws DfException;

  public abstract boolean getKeepLocalFile()
    throws DfException;

  public abstract int getContentPageNumber()
    throws DfException;

  /**
   * The file spec used for registration has its own getter and setter, separate from getFile and
   * setFile.
   */
  public abstract IDfFile getFileSpecForRegistration()
    throws DfException;

  public abstract void setFileSpecForRegistration(IDfFile fileSpec)
    throws DfException;

  /**
   * Local files queued for cleanup are added one at a time and read back together as an IDfList.
   */
  public abstract IDfList getLocalFilesForCleanup()
    throws DfException;

  public abstract void addLocalFileForCleanup(IDfFile file)
    throws DfException;

  public abstract boolean getRetainLock()
    throws DfException;

  public abstract void setRetainLock(boolean retainLock)
    throws DfException;

  public abstract void setSession(IDfSession session)
    throws DfException;

  public abstract void setDestination(Object destination)
    throws DfException;

  public abstract String getName()
    throws DfException;

  /**
   * The Mac option has a raw getter and setter, plus getEffectiveMacOption. The effective resource
   * path is derived from a file path the caller passes in.
   */
  public abstract boolean isMacProcessingRequired();

  public abstract String getEffectiveMacResFilePath(String filePath)
    throws DfException;

  public abstract boolean causesCycle()
    throws DfException;

  public abstract void setupFilePathFromClientRegistry();

  public abstract String getFilePath()
    throws DfException;

  /**
   * Fills this node from one content package item. The three handle methods below take the same
   * item type.
   */
  public abstract void populateNodeFromPkgItem(IDfContentPackageItem packageItem)
    throws DfException;

  public abstract int getUpdateRegistryType()
    throws DfException;

  public abstract void setUpdateRegistryType(int updateRegistryType);

  public abstract int getUpdateRegistryAction();

  public abstract void setUpdateRegistryAction(int updateRegistryAction);

  public abstract IDfId getDestinationFolderId()
    throws DfException;

  public abstract boolean getIsFileDirectory();

  public abstract void setIsFileDirectory(boolean isFileDirectory);

  public abstract void setXMLApplicationName(String applicationName);

  public abstract String getXMLApplicationName();

  public abstract String getFileName()
    throws DfException;

  public abstract void reportError(int errorCode, String message, IDfException exception)
    throws DfException;

  public abstract void setMacOption(int macOption);

  public abstract int getMacOption();

  public abstract void setMacResourceFilePath(String macResourceFilePath);

  public abstract String getMacResourceFilePath();

  public abstract int getEffectiveMacOption();

  public abstract void addReferenceObjectId(IDfId objectId);

  public abstract IDfEnumeration getReferenceObjectIds();

  public abstract IDfBasicAttributes getPersistentProperties();

  /**
   * Single-valued, appended repeating and replaced repeating attributes are split across three
   * handlers, each reading from a content package item.
   */
  public abstract void handleSingleValueAttrs(IDfContentPackageItem packageItem)
    throws DfException;

  public abstract void handleAppendRepeatingAttrs(IDfContentPackageItem packageItem)
    throws DfException;

  public abstract void handleReplaceRepeatingAttrs(IDfContentPackageItem packageItem)
    throws DfException;

  public abstract boolean isCompoundDocument()
    throws DfException;

  public abstract boolean isInlineEntity()
    throws DfException;

  /**
   * Unlike most structural methods here, this declares no DfException.
   */
  public abstract void setParentInfo(IDfOperation operation, IDfOperationNode parentNode, IDfNodeRelationship relationship);
}
