package com.seldevia.operations;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * Makes the nodes of an operation for the kinds of object it knows.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfNodePopulator
{
    /**
     * Returns the node made for the object, or null when the object is not of a kind this
     * populator knows.
     */
    IDfOperationNode process(Object newObject) throws DfException;
}
