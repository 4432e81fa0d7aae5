package com.seldevia.operations.nodes.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.operations.impl.DfXMLTransformOperationObject;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.operations.impl.ObsoleteOperation;

/**
 * A node of the XML transform operation: a document, its style sheet and its result.
 */
public class DfXMLTransformNode extends DfOperationNode
{
    public DfXMLTransformNode(IOperation operation)
    {
        super(operation);
    }

    /** The style sheet set for the node, else that of the operation */
    public Object getTransformation() throws DfException
    {
        // The node's NodeTransformation property wins. Otherwise the operation's style sheet is
        // used, and the operation must be an ObsoleteOperation for the cast.
        Object transformation = m_properties.get("NodeTransformation");
        return transformation != null ? transformation : ((ObsoleteOperation) getOperationInternal()).getTransformation();
    }

    public Object getDestination() throws DfException
    {
        // Only delegates to the superclass.
        return super.getDestination();
    }

    /** The format of the document: its content type, else the format of its file */
    public String getInputFormat() throws DfException
    {
        return getResolvedFormat();
    }

    /** The format of the result, or null when not yet known */
    public String getOutputFormat() throws DfException
    {
        // Stored in the node properties and null until setOutputFormat is called.
        return m_properties.getString("OutputFormat");
    }

    public void setOutputFormat(String format)
    {
        m_properties.putString("OutputFormat", format);
    }

    public void setTransformDomSystemId(String systemId)
    {
        ((DfXMLTransformOperationObject) getOperationObject()).getTransformProperties().setTransformDomSystemId(systemId);
    }

    public String getTransformDomSystemId()
    {
        return ((DfXMLTransformOperationObject) getOperationObject()).getTransformProperties().getTransformDomSystemId();
    }
}
