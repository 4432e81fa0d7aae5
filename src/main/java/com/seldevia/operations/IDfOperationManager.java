/*
 * Internal contract for obtaining operations: a context comes from newOperationContext, and
 * getOperation takes an operation name, such as the constants below, together with that context
 * and a session.
 */
package com.seldevia.operations;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

@Visibility(visibility = VisibilityType.INTERNAL)
public interface IDfOperationManager
{
    /**
     * Checkout operation
     */
    public static final String CHECKOUT_OPERATION = "Checkout";

    /**
     * Checkin operation
     */
    public final static String CHECKIN_OPERATION = "Checkin";

    /**
     * Import operation
     */
    public final static String IMPORT_OPERATION = "Import";

    /**
     * Export operation
     */
    public final static String EXPORT_OPERATION = "Export";

    /**
     * Copy operation
     */
    public final static String COPY_OPERATION = "Copy";

    /**
     * Move operation
     */
    public final static String MOVE_OPERATION = "Move";

    /**
     * Delete operation
     */
    public final static String DELETE_OPERATION = "Delete";

    /**
     * Cancel Checkouts operation
     */
    public final static String CANCEL_CHECKOUT_OPERATION = "CancelCheckout";

    /**
     * Names are plain strings, so a misspelled name is not caught at compile time; passing one of
     * the constants above avoids that. Declared to throw DfException, so callers must handle
     * failure.
     */
    public IDfOperation getOperation(String operationName,
            IDfOperationContext operationContext, IDfSession session) throws DfException;

    /**
     * Supplies the context object type that getOperation takes as its second argument.
     */
    public IDfOperationContext newOperationContext();
}
