/*
 * Gives the inbound operation its two factories: createNode builds a DfCancelCheckoutNode and
 * createOperationObject builds a DfCheckinOperationObject, each given this operation at
 * construction.
 */
package com.seldevia.operations;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.impl.DfOperationObject;
import com.seldevia.operations.inbound.impl.DfCheckinOperationObject;
import com.seldevia.operations.inbound.impl.InboundOperation;
import com.seldevia.operations.nodes.inbound.impl.DfCancelCheckoutNode;

/**
 * The cancel checkout operation: releases the locks of checked out objects and forgets their
 * local files.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfCancelCheckoutOperation extends InboundOperation implements IDfCancelCheckoutOperation
{
    public IDfOperationNode createNode() throws DfException
    {
        return new DfCancelCheckoutNode(this);
    }

    public DfOperationObject createOperationObject() throws DfException
    {
        return new DfCheckinOperationObject(this);
    }
}
