/*
 * Maps an operation name to a new operation object and prepares it before returning it. The name
 * is recorded in the operation's properties, a configuration context is attached, and a session is
 * attached when one is given. When the caller's context is not an IOperationContext, getOperation
 * falls back on newOperationContext, so every operation it returns is given a context of that
 * kind. newOperationContext makes a fresh, empty ConfigContext on each call, so two operations
 * share a context only when the caller passes the same one to both.
 */
package com.seldevia.operations.impl;

import com.seldevia.fc.client.IDfModule;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.operations.DfCancelCheckoutOperation;
import com.seldevia.operations.DfCopyOperation;
import com.seldevia.operations.DfDeleteOperation;
import com.seldevia.operations.DfMoveOperation;
import com.seldevia.operations.IDfOperation;
import com.seldevia.operations.IDfOperationContext;
import com.seldevia.operations.IDfOperationManager;
import com.seldevia.operations.impl.config.ConfigContext;
import com.seldevia.operations.impl.config.IOperationContext;
import com.seldevia.operations.inbound.DfCheckinOperation;
import com.seldevia.operations.inbound.DfImportOperation;
import com.seldevia.operations.outbound.DfCheckoutOperation;
import com.seldevia.operations.outbound.DfExportOperation;

/**
 * Makes the operations by their names, for a context and a session.
 */
public class DfOperationManager implements IDfOperationManager, IDfModule
{
    /**
     * A new operation of the named kind (see the name constants). The context, when given, is
     * the one newOperationContext made; the session, when given, is the one the operation works
     * in.
     */
    public IDfOperation getOperation(String operationName, IDfOperationContext operationContext, IDfSession session)
            throws DfException
    {
        // A null name is refused before any comparison, because equals is called on it below.
        if (operationName == null)
            throw new DfException("An operation name is needed");
        IOperation operation;
        // Names are compared exactly and with case, against the name constants. Any other string,
        // including one that differs only in case, ends in the Unknown operation exception.
        if (operationName.equals(CHECKOUT_OPERATION))
            operation = new DfCheckoutOperation();
        else if (operationName.equals(CHECKIN_OPERATION))
            operation = new DfCheckinOperation();
        else if (operationName.equals(IMPORT_OPERATION))
            operation = new DfImportOperation();
        else if (operationName.equals(EXPORT_OPERATION))
            operation = new DfExportOperation();
        else if (operationName.equals(COPY_OPERATION))
            operation = new DfCopyOperation();
        else if (operationName.equals(MOVE_OPERATION))
            operation = new DfMoveOperation();
        else if (operationName.equals(DELETE_OPERATION))
            operation = new DfDeleteOperation();
        else if (operationName.equals(CANCEL_CHECKOUT_OPERATION))
            operation = new DfCancelCheckoutOperation();
        else
            throw new DfException("Unknown operation: " + operationName);
        // The name is stored under the OperationName property before the context and session are
        // set.
        operation.getProperties().putString("OperationName", operationName);
        // A null context is replaced by a new empty ConfigContext, and so is a context that is not
        // an IOperationContext; that second kind is not used at all.
        operation.setContext(operationContext instanceof IOperationContext
                ? (IOperationContext) operationContext : (IOperationContext) newOperationContext());
        // With a null session, setSession is not called.
        if (session != null)
            operation.setSession(session);
        return operation;
    }

    public IDfOperationContext newOperationContext()
    {
        // Each call returns a new, empty context that is not shared with earlier calls.
        return new ConfigContext();
    }
}
