/*
 * Runs the XSLT transform of each node of an XML transform operation and stops early if the
 * operation is aborted. A node is transformed only when it has both an input DOM and a style-sheet
 * DOM. Its output goes to a repository document, buffered in memory and then saved as content, or
 * else to the writer or stream in the transform properties. Failures set the result to false and
 * are reported against the node, and the later nodes still run.
 */
package com.seldevia.operations.steps.impl;

import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;
import com.seldevia.operations.impl.DfXMLTransformOpObjProps;
import com.seldevia.operations.impl.DfXMLTransformOperation;
import com.seldevia.operations.impl.DfXMLTransformOperationObject;
import com.seldevia.operations.nodes.impl.DfXMLTransformNode;
import java.io.ByteArrayOutputStream;
import java.util.Iterator;
import java.util.Map;
import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

/**
 * Applies the style sheet of each node to its document and writes the result where the pre
 * transformation step chose: as the new content of the input document (transform option 0), as
 * the content of the destination object, saved, so that a new object becomes a new document
 * (option 1), or to the writer or stream (option 3).
 */
public class DfTransformation extends ObsoleteOperationStep
{
    public DfTransformation() throws DfException
    {
        super();
    }

    public boolean execute() throws DfException
    {
        DfXMLTransformOperation operation = (DfXMLTransformOperation) getOperation();
        IDfList nodes = operation.getNodes();
        boolean succeeded = true;
        // The abort check comes before each node, so nodes already transformed stay done.
        for (int i = 0; i < nodes.getCount() && !operation.isAborted(); i++)
        {
            DfXMLTransformNode node = (DfXMLTransformNode) nodes.get(i);
            // Read-only nodes and nodes lacking either DOM are skipped silently and do not change
            // the result.
            if (node.isReadOnly() || node.getInputDom() == null || node.getTransformDom() == null)
                continue;
            DfXMLTransformOperationObject operationObject = (DfXMLTransformOperationObject) node.getOperationObject();
            DfXMLTransformOpObjProps props = operationObject.getTransformProperties();
            int option = props.getTransformOption();
            // Option 0 targets the node's own object and option 1 the destination object; any
            // other option, or a null object, falls through to the writer and then the stream, so
            // option 3 with a writer set writes to the writer.
            IDfSysObject document = option == 0 ? node.getObject()
                    : option == 1 ? operationObject.getTransDestSysObj() : null;
            // Used only when the target is a document: the output stays in memory so it can be set
            // as content after the transform.
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            Result result;
            // With no document, no writer and no stream, the node is skipped without an error.
            if (document != null)
                result = new StreamResult(content);
            else if (props.getWriter() != null)
                result = new StreamResult(props.getWriter());
            else if (props.getOutStream() != null)
                result = new StreamResult(props.getOutStream());
            else
                continue;
            try
            {
                // The system id lets relative references inside the style sheet resolve.
                DOMSource styleSheet = new DOMSource(node.getTransformDom(), node.getTransformDomSystemId());
                // A new factory and transformer are made for every node.
                Transformer transformer = TransformerFactory.newInstance().newTransformer(styleSheet);
                Map parameters = props.getXSLTParameters();
                if (parameters != null)
                {
                    for (Iterator it = parameters.entrySet().iterator(); it.hasNext();)
                    {
                        Map.Entry parameter = (Map.Entry) it.next();
                        transformer.setParameter((String) parameter.getKey(), parameter.getValue());
                    }
                }
                transformer.transform(new DOMSource(node.getInputDom()), result);
                if (document != null)
                {
                    // The content type is set from the node's output format, then the content, and
                    // only then is the document saved.
                    document.setContentType(node.getOutputFormat());
                    document.setContent(content);
                    document.save();
                }
            }
            catch (TransformerException e)
            {
                // Both kinds of error are reported with code 1046 against the node, and the loop
                // goes on.
                succeeded = false;
                // The TransformerException is wrapped in a DfException so reportError gets the
                // same type as in the other branch.
                operation.reportError(node, 1046, e.getMessage(), new DfException(e.getMessage(), e));
            }
            catch (DfException e)
            {
                succeeded = false;
                operation.reportError(node, 1046, e.getMessage(), e);
            }
        }
        // True only when no node failed; skipped nodes count as success.
        return succeeded;
    }
}
