package com.seldevia.operations;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

@Visibility(visibility = VisibilityType.INTERNAL)
public interface IDfOperationManager {
  /**
   * These are compile-time constants, so Java copies the string values into every caller. Changing
   * one only takes effect in callers once they are recompiled.
   */
  static final String CHECKOUT_OPERATION = "Checkout";
  static final String CHECKIN_OPERATION = "Checkin";
  static final String IMPORT_OPERATION = "Import";
  static final String EXPORT_OPERATION = "Export";
  static final String COPY_OPERATION = "Copy";
  static final String MOVE_OPERATION = "Move";
  static final String DELETE_OPERATION = "Delete";
  static final String CANCEL_CHECKOUT_OPERATION = "CancelCheckout";

  IDfOperation getOperation(String paramString, IDfOperationContext paramIDfOperationContext, IDfSession paramIDfSession)
  throws DfException;

  IDfOperationContext newOperationContext();
}
