package com.seldevia.operations.populators.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.operations.IDfNodePopulator;
import com.seldevia.operations.IDfNodePopulatorContext;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.impl.DfNodeRelationship;
import com.seldevia.operations.impl.IOperation;

/**
 * A populator of an operation built on the obsolete framework.
 */
public interface INodePopulator extends IDfNodePopulator
{
    /** Adds the node of the object under the parent node, over the edge */
    IDfOperationNode add(Object newObject, IDfOperationNode parentNode, DfNodeRelationship parentEdge)
            throws DfException;

    /**
     * The operation the populator adds nodes for.
     */
    void setOperation(IOperation operation);

    /**
     * Gives the populator its node factory and tree builder.
     */
    void setContext(IDfNodePopulatorContext nodePopulatorContext);
}
