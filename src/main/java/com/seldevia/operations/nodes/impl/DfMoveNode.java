package com.seldevia.operations.nodes.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.operations.impl.IOperation;

/**
 * A node of the move operation: an object to unlink from a source folder and link to a
 * destination folder.
 */
public class DfMoveNode extends DfOperationNode
{
    public DfMoveNode(IOperation operation)
    {
        super(operation);
    }

    /** True once the object was linked to its destination */
    public boolean getIsLinked() throws DfException
    {
        // Stored in the node properties under IsLinked.
        return m_properties.getBoolean("IsLinked");
    }

    public void setIsLinked(boolean linked) throws DfException
    {
        m_properties.putBoolean("IsLinked", linked);
    }

    /** The folder set for the node, else that of the operation, else the first folder of the object */
    public IDfId getEffectiveSourceFolderId() throws DfException
    {
        IDfId folderId = getOperationInternal().getOperationCache().getSourceFolderId(getOperationObject());
        // Falls back to the object's first folder only when the cache gives null or a null id.
        // With no object, that result is returned as is.
        if ((folderId == null || folderId.isNull()) && getObject() != null)
            folderId = getObject().getFolderId(0);
        return folderId;
    }

    /** The destination set for the node, else that of the operation */
    public IDfId getEffectiveDesinationFolderId() throws DfException
    {
        // No fallback here, so the result may be null or a null id.
        return getOperationInternal().getOperationCache().getDestinationFolderId(getOperationObject());
    }
}
