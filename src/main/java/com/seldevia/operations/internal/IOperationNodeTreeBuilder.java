package com.seldevia.operations.internal;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.operations.IDfNodeRelationship;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.nodes.impl.IOperationNode;

/**
 * Builds the node tree of an operation from the objects added to it.
 */
public interface IOperationNodeTreeBuilder
{
    /**
     * Adds a root node for the object, with the nodes it brings along.
     */
    IDfOperationNode add(Object newObject) throws DfException;

    /**
     * Adds a node for the object under the parent node, over the given edge.
     */
    IDfOperationNode add(IDfOperationNode parentNode, IDfNodeRelationship relationship, Object newObject)
            throws DfException;

    /**
     * Builds again the nodes under the root node of the given file.
     */
    void populate(String filePath) throws DfException;

    /**
     * Adds an already made node to the tree as a root node of its own.
     */
    void addRootNode(IDfOperationNode node) throws DfException;

    /**
     * Makes the compound children of the node root nodes of their own.
     */
    void orphanCompoundChildNodes(IDfOperationNode node) throws DfException;

    /**
     * Adds under the node the inline and shared children of the object with the given id.
     */
    void processChildrenForInlineEntityAndSharedByDocument(IOperationNode node, IDfId parentId,
            boolean populateVersioned) throws DfException;
}
