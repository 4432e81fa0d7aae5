/*
 * An outbound operation whose step list is replaced, during construction, by three steps that run
 * in the order appended: pre-transformation, transformation, then post-transformation. It also
 * keeps, in the order they were added, the export operations made to fetch files for the
 * transformation, which later code walks through the iterator. The nodes and operation objects it
 * creates are the transform-specific kinds.
 */
package com.seldevia.operations.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.operations.IDfExportOperation;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.IDfXMLTransformOperation;
import com.seldevia.operations.nodes.impl.DfXMLTransformNode;
import com.seldevia.operations.outbound.impl.ObsoleteOutboundOperation;
import com.seldevia.operations.steps.impl.DfPostTransformation;
import com.seldevia.operations.steps.impl.DfPreTransformation;
import com.seldevia.operations.steps.impl.DfTransformation;
import com.seldevia.operations.steps.impl.ObsoleteOperationStep;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The XML transform operation: applies a style sheet to XML documents. Its steps prepare the
 * documents, transform them and remove the files fetched for the transformation.
 */
public class DfXMLTransformOperation extends ObsoleteOutboundOperation implements IDfXMLTransformOperation
{
    private List<IDfExportOperation> m_nameLessGetFileExportOperations;

    public DfXMLTransformOperation() throws DfException
    {
        super(DfOpConstants.OPERATION_TYPE_TRANSFORM);
        m_nameLessGetFileExportOperations = new ArrayList<IDfExportOperation>();
        // The steps set up by the outbound base constructor are dropped first, so only the three
        // transform steps appended below remain.
        getSteps().removeAll();
        addTransformStep(new DfPreTransformation(), "PreTransformation");
        addTransformStep(new DfTransformation(), "Transformation");
        addTransformStep(new DfPostTransformation(), "PostTransformation");
    }

    /**
     * Each step gets its name and its operation in its properties before it is appended. The order
     * of the appends decides the order of the steps.
     */
    private void addTransformStep(ObsoleteOperationStep step, String name) throws DfException
    {
        step.getProperties().putString("Name", name);
        step.getProperties().put("Operation", this);
        getSteps().append(step);
    }

    /** Remembers an export made to fetch a file for the transformation, so its files are removed after */
    public void addNameLessGetFileExportOperation(IDfExportOperation exportOperation)
    {
        m_nameLessGetFileExportOperations.add(exportOperation);
    }

    public Iterator<IDfExportOperation> getNameLessGetFileExportOperations()
    {
        // The iterator runs over the live list. Adding an export while iterating makes it fail on
        // the next access, and its remove takes the export out of the list.
        return m_nameLessGetFileExportOperations.iterator();
    }

    public IDfOperationNode createNode() throws DfException
    {
        return new DfXMLTransformNode(this);
    }

    public DfOperationObject createOperationObject() throws DfException
    {
        return new DfXMLTransformOperationObject(this);
    }
}
