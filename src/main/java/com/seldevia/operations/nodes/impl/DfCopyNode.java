package com.seldevia.operations.nodes.impl;

import com.seldevia.fc.client.IDfVirtualDocumentNode;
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

    /** The virtual document node of the object, kept so the copy can rebuild the document */
    public void setVirtualDocumentNode(IDfVirtualDocumentNode vdNode)
    {
        m_properties.put("VirtualDocumentNode", vdNode);
    }

    public void setNewObjectId(IDfId id) throws DfException
    {
        // Stored in the node properties under NewObjectId, as DfInboundOperationNode stores it.
        m_properties.put("NewObjectId", id);
    }

    /** The folder the copy goes to */
    public IDfId getEffectiveDesinationFolderId() throws DfException
    {
        // Delegates to the operation, which decides the folder from this node. The cast requires
        // the operation to be an ICopyOperation.
        return ((ICopyOperation) getOperationInternal()).getEffectiveDestinationFolderId(this);
    }
}
