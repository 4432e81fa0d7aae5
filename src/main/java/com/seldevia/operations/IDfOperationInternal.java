package com.seldevia.operations;

import com.seldevia.fc.common.DfException;
import com.seldevia.operations.contentpackage.IDfContentPackageItem;
import com.seldevia.registry.IDfClientRegistryInternal;

/**
 * Internal extension of IDfOperation. Registering a client registry or file path resolver replaces
 * whatever the operation would otherwise use.
 */
public interface IDfOperationInternal extends IDfOperation {
  void enableRemoteMode(boolean paramBoolean);

  boolean isEnabledRemoteMode();

  void setRemoteDirectory(String paramString);

  String getRemoteDirectory();

  void setClientRegistryFile(String paramString);

  String getClientRegistryFile();

  /**
   * Unlike getClientRegistryFile, this can fail with DfException, so callers must handle it.
   */
  IDfClientRegistryInternal getClientRegistry() throws DfException;

  void registerClientRegistry(IDfClientRegistryInternal paramIDfClientRegistryInternal);

  void registerFilePathResolver(IDfFilePathResolver paramIDfFilePathResolver);

  IDfFilePathResolver getFilePathResolver();

  IDfContentPackageItemMapInternal getContentPackageItemMap();

  void enableRegistryUpdatesForInlineDescendants(boolean paramBoolean);

  boolean isCompoundDocument(IDfOperationNode paramIDfOperationNode) throws DfException;

  IDfOperationNode getNode(IDfContentPackageItem paramIDfContentPackageItem);
}
