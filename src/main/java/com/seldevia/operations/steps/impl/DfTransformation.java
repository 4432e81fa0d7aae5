package com.seldevia.operations.steps.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;
import com.seldevia.operations.impl.DfXMLTransformOpObjProps;
import com.seldevia.operations.impl.DfXMLTransformOperation;
import com.seldevia.operations.impl.DfXMLTransformOperationObject;
import com.seldevia.operations.nodes.impl.DfXMLTransformNode;
import java.util.Iterator;
import java.util.Map;
import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

/**
 * Applies the style sheet of each node to its document and writes the result to the writer or
 * stream the pre transformation step chose.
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
        for (int i = 0; i < nodes.getCount() && !operation.isAborted(); i++)
        {
            DfXMLTransformNode node = (DfXMLTransformNode) nodes.get(i);
            if (node.isReadOnly() || node.getInputDom() == null || node.getTransformDom() == null)
                continue;
            DfXMLTransformOpObjProps props = ((DfXMLTransformOperationObject) node.getOperationObject())
                    .getTransformProperties();
            Result result;
            if (props.getWriter() != null)
                result = new StreamResult(props.getWriter());
            else if (props.getOutStream() != null)
                result = new StreamResult(props.getOutStream());
            else
                continue;
            try
            {
                DOMSource styleSheet = new DOMSource(node.getTransformDom(), node.getTransformDomSystemId());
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
            }
            catch (TransformerException e)
            {
                succeeded = false;
                operation.reportError(node, 1046, e.getMessage(), new DfException(e.getMessage(), e));
            }
        }
        return succeeded;
    }
}
