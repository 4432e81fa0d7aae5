package com.seldevia.operations.nodes.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.operations.impl.ICopyOperation;
import com.seldevia.operations.impl.IOperation;

/**
 * A node of the copy operation.
 */
public class DfCopyNode extends DfOperationNode
{
    public DfCopyNode(IOperation operation)
    {
        super(operation);
    }

    public void setNewObjectId(IDfId id) throws DfException
    {
        m_properties.put("NewObjectId", id);
    }

    /** The folder the copy goes to */
    public IDfId getEffectiveDesinationFolderId() throws DfException
    {
        return ((ICopyOperation) getOperationInternal()).getEffectiveDestinationFolderId(this);
    }
}
