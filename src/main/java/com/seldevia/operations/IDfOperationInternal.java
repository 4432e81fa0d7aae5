/*
 * Internal operation contract layered on the public operation interface: remote mode and remote
 * directory, a client registry given by file path or registered directly, a file path resolver, a
 * content package item map, and lookup from content package items to operation nodes.
 */
package com.seldevia.operations;

import com.seldevia.fc.common.DfException;
import com.seldevia.operations.contentpackage.IDfContentPackageItem;
import com.seldevia.registry.IDfClientRegistryInternal;

public interface IDfOperationInternal extends IDfOperation {
  void enableRemoteMode(boolean isModeRemote);

  boolean isEnabledRemoteMode();

  void setRemoteDirectory(String dirPath);

  String getRemoteDirectory();

  void setClientRegistryFile(String filePath);

  String getClientRegistryFile();

  /**
   * Unlike the plain getters here, this is declared to throw DfException, so callers must handle
   * failure when obtaining the registry.
   */
  IDfClientRegistryInternal getClientRegistry() throws DfException;

  void registerClientRegistry(IDfClientRegistryInternal clientReg);

  void registerFilePathResolver(IDfFilePathResolver filePathResolver);

  IDfFilePathResolver getFilePathResolver();

  IDfContentPackageItemMapInternal getContentPackageItemMap();

  void enableRegistryUpdatesForInlineDescendants(boolean shouldEnableRegUpdates);

  boolean isCompoundDocument(IDfOperationNode node) throws DfException;

  IDfOperationNode getNode(IDfContentPackageItem item);
}
