/*
 * Supplies the export-specific node and operation object types. Destination directory, file-naming
 * options and transfer preferences come from the OutboundOperation base class.
 */
package com.seldevia.operations.outbound;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.impl.DfOperationObject;
import com.seldevia.operations.impl.IExportOperation;
import com.seldevia.operations.nodes.outbound.impl.DfExportNode;
import com.seldevia.operations.outbound.impl.DfExportOperationObject;
import com.seldevia.operations.outbound.impl.OutboundOperation;

/**
 * The export operation: copies the content of repository objects to local files.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfExportOperation extends OutboundOperation implements IExportOperation
{
    /**
     * Returns a DfExportNode bound to this operation.
     */
    public IDfOperationNode createNode() throws DfException
    {
        return new DfExportNode(this);
    }

    /**
     * Returns a DfExportOperationObject bound to this operation, so page-aware content requests
     * can use a logical page range from the operation's cache.
     */
    public DfOperationObject createOperationObject() throws DfException
    {
        return new DfExportOperationObject(this);
    }
}
