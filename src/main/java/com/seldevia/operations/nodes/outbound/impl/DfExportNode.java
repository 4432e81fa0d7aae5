/*
 * Export node that stores its target path as a DfFile. It reads its page modifier and logical page
 * range setting from the operation cache, looked up by the node's operation object.
 */
package com.seldevia.operations.nodes.outbound.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.operations.nodes.internal.IExportNodeInternal;

/**
 * A node of the export operation.
 */
public class DfExportNode extends DfOutboundOperationNode implements IExportNodeInternal
{
    public DfExportNode(IOperation operation)
    {
        super(operation);
    }

    /** Where the content went, or is to go */
    public void setFilePath(String filePath) throws DfException
    {
        setFile(new com.seldevia.operations.impl.DfFile(filePath));
    }

    public String getPageModifier()
    {
        // Both this and the page range check read the operation cache for this node's operation
        // object, not the node's own property map.
        return getOperationInternal().getOperationCache().getPageModifier(getOperationObject());
    }

    public boolean isLogicalPageRangeSet()
    {
        return getOperationInternal().getOperationCache().isLogicalPageRangeSet(getOperationObject());
    }
}
