package com.seldevia.operations;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfProperties;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * Represents a data node
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfOperationNode
{
	/**
	 * Get the id of the underlying datamodel object if it exists
	 *
	 * @return the id of the underlying datamodel object
	 */
	IDfId getId() throws DfException;

	/**
	 * Get the parent node of this node.
	 *
	 * @return the parent node of this node
	 */
    IDfOperationNode getParent() throws DfException;

	/**
	 * Get a List of IDfOperationNode objects of the child nodes of this node.
	 *
	 * @return a List of IDfOperationNode objects of the child nodes of this node
	 */
    IDfList getChildren() throws DfException;

	/**
	 * Checks if this node is the root node or not
	 *
	 * @return true if this node is a root node
	 */
    boolean isRoot() throws DfException;

    /**
     * Get the IDfOperation object associated with this node
     */
    IDfOperation getOperation();

    /**
     * Get the properites of this node.
     * @return  the properites of the node
     */
    IDfProperties getProperties() throws DfException;

    /**
     * Get the edge proerties of this node.
     * @return the properites on the edge incoming into this node
     */
    IDfProperties getEdgeProperties() throws DfException;
}
