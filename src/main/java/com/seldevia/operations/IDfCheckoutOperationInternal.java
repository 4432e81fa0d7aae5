/*
 * Extends the public checkout and internal operation contracts with setters for file naming,
 * output encoding, descendant export and the client user directory.
 */
package com.seldevia.operations;

public interface IDfCheckoutOperationInternal extends IDfCheckoutOperation, IDfOperationInternal {
  void enableNamelessGetFile(boolean enable);

  void enableExportDescendants(boolean shouldExportDescendants);

  void enableI18NSafeFileName(boolean enable);

  void setClientUserDirectory(String dirPath);

  void setOutputFileEncoding(String encoding);

  void setUseObjectIdAsFileName(boolean useObjectId);
}
