/*
 * Delete operation whose two factory methods supply the base operation with a delete node for each
 * added object and with the operation object, each built around this operation.
 */
package com.seldevia.operations;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.impl.DfCopyOperationObject;
import com.seldevia.operations.impl.DfOperationObject;
import com.seldevia.operations.nodes.impl.DfDeleteNode;

/**
 * The delete operation: destroys objects, the parts of a virtual document before the document.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfDeleteOperation extends DfOperation implements IDfDeleteOperation
{
    /**
     * Called for each added object; the node is handed this operation so it can reach the shared
     * settings.
     */
    public IDfOperationNode createNode() throws DfException
    {
        return new DfDeleteNode(this);
    }

    public DfOperationObject createOperationObject() throws DfException
    {
        return new DfCopyOperationObject(this);
    }
}
