/*
 * Defines the "Validation" operation on the outbound operation base, passing that name to the
 * superclass constructor and turning on the superclass's XML attribute switch. Its two factory
 * methods give the base validation-specific node and operation-object types, each bound to this
 * operation. All three ACS transfer preference accessors throw UnsupportedOperationException, so
 * callers must not use them on this operation.
 */
package com.seldevia.operations.impl;

import com.seldevia.fc.client.acs.IDfAcsTransferPreferences;
import com.seldevia.fc.client.acs.impl.IDfAcsTransferPreferencesImmutable;
import com.seldevia.fc.common.DfException;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.IDfValidationOperationInternal;
import com.seldevia.operations.nodes.impl.DfValidationNode;
import com.seldevia.operations.outbound.impl.ObsoleteOutboundOperation;

public class DfValidationOperation
        extends ObsoleteOutboundOperation
        implements IDfValidationOperationInternal {
    public DfValidationOperation() throws DfException {
        super("Validation");

        // The superclass constructor has already run at this point, so this call changes the
        // base's setting for this instance only.
        super.enableDCTMAttrsInXML(true);
    }

    @Override
    public IDfOperationNode createNode() throws DfException {
        // Each node holds a reference back to the operation that created it.
        return new DfValidationNode(this);
    }

    @Override
    public DfOperationObject createOperationObject() throws DfException {
        return new DfValidationOperationObject(this);
    }

    /**
     * Takes no arguments and does nothing, so it does not satisfy the package-taking populate
     * method declared by the operation interface.
     */
    public void populateOperationFromPackage() throws DfException {
    }

    @Override
    public IDfAcsTransferPreferences getAcsTransferPreferences() {
        throw new UnsupportedOperationException("DfValidationOperation: getAcsTransferPreferences Method not supported for DfValidationOperation");
    }

    @Override
    public IDfAcsTransferPreferencesImmutable getEffectiveAcsTransferPreferences() {
        throw new UnsupportedOperationException("DfValidationOperation: getEffectiveAcsTransferPreferences Method not supported for DfValidationOperation");
    }

    @Override
    public void setAcsTransferPreferences(IDfAcsTransferPreferences acsTransferPreferences) {
        throw new UnsupportedOperationException("DfValidationOperation: setAcsTransferPreferences Method not supported for DfValidationOperation");
    }
}
