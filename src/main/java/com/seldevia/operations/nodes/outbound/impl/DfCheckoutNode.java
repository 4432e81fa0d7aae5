/*
 * Checkout node that keeps its file path and its export-descendants flag on the node. The flag
 * reads as set when either the node's or the operation's ExportDescendants property is true.
 */
package com.seldevia.operations.nodes.outbound.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.operations.impl.DfFile;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.operations.nodes.internal.ICheckoutNodeInternal;

/**
 * A node of the checkout operation.
 */
public class DfCheckoutNode extends DfOutboundOperationNode implements ICheckoutNodeInternal
{
    public DfCheckoutNode(IOperation operation)
    {
        super(operation);
    }

    public void setFilePath(String filePath) throws DfException
    {
        // The path is wrapped in a DfFile and becomes the node's file.
        setFile(new DfFile(filePath));
    }

    public void enableExportDescendants(boolean enabled) throws DfException
    {
        m_properties.putBoolean("ExportDescendants", enabled);
    }

    /** True when set on the node or on the operation */
    public boolean isEnabledExportDescendents() throws DfException
    {
        // The two values are ORed, so setting false on a node cannot turn off a true set on the
        // operation.
        return m_properties.getBoolean("ExportDescendants")
                || getOperation().getProperties().getBoolean("ExportDescendants");
    }
}
