package com.seldevia.operations.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.operations.outbound.impl.DfOutboundOperationObject;

/**
 * The operation object of an XML document to validate.
 */
public class DfValidationOperationObject extends DfOutboundOperationObject
{
    public DfValidationOperationObject(IOperation oOper) throws DfException
    {
        super(oOper);
    }
}
