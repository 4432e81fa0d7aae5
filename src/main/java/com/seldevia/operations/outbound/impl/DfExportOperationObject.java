package com.seldevia.operations.outbound.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.operations.impl.IOperation;

/**
 * The operation object of a repository object exported to a local file.
 */
public class DfExportOperationObject extends DfOutboundOperationObject
{
    public DfExportOperationObject(IOperation oOper) throws DfException
    {
        super(oOper);
    }
}
