package com.seldevia.operations.populators;

import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.internal.IOperationNodeFactory;

/**
 * Populates a node tree with a repository object. The process method accepts an IDfSysObject or
 * the IDfId of one; an object already in the operation keeps its operation object.
 *
 * @see com.seldevia.operations.populators.DfPopulator
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfSysObjectPopulator extends DfPopulator
{
    public IDfOperationNode process(Object newObject) throws DfException
    {
        // The context's node factory must be an IOperationNodeFactory or this cast fails, even for
        // objects of other types.
        IOperationNodeFactory nodeFactory = (IOperationNodeFactory) getContext().getNodeFactory();
        if (newObject instanceof IDfSysObject)
            return nodeFactory.createOperationNode(null, null, nodeFactory.newOperationObject((IDfSysObject) newObject));
        if (newObject instanceof IDfId)
            return nodeFactory.newNode((IDfId) newObject);
        return null;
    }
}
