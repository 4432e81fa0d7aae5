package com.seldevia.operations.populators;

import com.seldevia.fc.client.IDfVirtualDocument;
import com.seldevia.fc.client.IDfVirtualDocumentNode;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfNodeRelationship;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.impl.DfNodeRelationship;
import com.seldevia.operations.impl.DfOperationObject;
import com.seldevia.operations.internal.IOperationNodeFactory;
import com.seldevia.operations.nodes.impl.IOperationNode;

/**
 * Populates a node tree with a virtual document: the node of its root, with the nodes of the
 * selected components under it, over containment edges. The process method accepts an
 * IDfVirtualDocument.
 *
 * @see com.seldevia.operations.populators.DfPopulator
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfVirtualDocumentPopulator extends DfPopulator
{
    public IDfOperationNode process(Object newObject) throws DfException
    {
        if (!(newObject instanceof IDfVirtualDocument))
            return null;
        // The root gets no parent and no edge; the caller places it.
        return addVirtualDocumentNode(null, null, ((IDfVirtualDocument) newObject).getRootNode());
    }

    /** The node of a virtual document node, with the nodes of its children under it */
    private IDfOperationNode addVirtualDocumentNode(IDfOperationNode parentNode, IDfNodeRelationship relationship,
            IDfVirtualDocumentNode vdNode) throws DfException
    {
        IOperationNodeFactory nodeFactory = (IOperationNodeFactory) getContext().getNodeFactory();
        // Each node gets a new operation object for the version selected in the virtual document.
        DfOperationObject object = nodeFactory.newOperationObject(vdNode.getSelectedObject());
        // The node is made with its parent and edge before its own children are added.
        IOperationNode node = (IOperationNode) nodeFactory.createOperationNode(parentNode, relationship, object);
        // Recursion goes as deep as the virtual document; children keep their order.
        int childCount = vdNode.getChildCount();
        for (int i = 0; i < childCount; i++)
        {
            IDfVirtualDocumentNode vdChild = vdNode.getChild(i);
            // a component with no version selected has no object to act on
            if (vdChild.getSelectedObject() == null)
                continue;
            // Each child gets its own containment edge carrying the relationship id and binding
            // label of that component.
            DfNodeRelationship childEdge = new DfNodeRelationship();
            childEdge.setType(DfDocbaseConstants.DMR_CONTAINMENT);
            childEdge.setRelationId(vdChild.getRelationshipId());
            childEdge.setBindingLabel(vdChild.getBinding());
            node.appendChild(addVirtualDocumentNode(node, childEdge, vdChild));
        }
        return node;
    }
}
