package com.seldevia.operations.nodes.inbound.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.operations.impl.IOperation;

/**
 * A node of the checkin operation: a checked out object and the local file to check in over it.
 */
public class DfCheckinNode extends DfInboundOperationNode
{
    public DfCheckinNode(IOperation operation)
    {
        super(operation);
    }

    /** The version to make: one of the IDfCheckinOperation version constants */
    public int getCheckinVersion() throws DfException
    {
        // Both accessors only delegate, so the value is held by the superclass.
        return super.getCheckinVersion();
    }

    public void setCheckinVersion(int checkinVersion) throws DfException
    {
        super.setCheckinVersion(checkinVersion);
    }
}
