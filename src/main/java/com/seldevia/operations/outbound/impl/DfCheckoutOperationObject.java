package com.seldevia.operations.outbound.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.operations.impl.IOperation;

/**
 * The operation object of a repository object checked out to a local file.
 */
public class DfCheckoutOperationObject extends DfOutboundOperationObject
{
    public DfCheckoutOperationObject(IOperation oOper) throws DfException
    {
        super(oOper);
        // Checkout objects can have their checkout cancelled. Export and predictive caching
        // objects leave this flag unset.
        setCanCancelCheckout(true);
    }
}
