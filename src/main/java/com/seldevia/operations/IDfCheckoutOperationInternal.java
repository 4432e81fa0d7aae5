package com.seldevia.operations;

/**
 * Adds internal checkout settings on top of the public checkout and internal operation contracts.
 */
public interface IDfCheckoutOperationInternal extends IDfCheckoutOperation, IDfOperationInternal {
  void enableNamelessGetFile(boolean paramBoolean);

  void enableExportDescendants(boolean paramBoolean);

  void enableI18NSafeFileName(boolean paramBoolean);

  void setClientUserDirectory(String paramString);

  void setOutputFileEncoding(String paramString);

  void setUseObjectIdAsFileName(boolean paramBoolean);
}
