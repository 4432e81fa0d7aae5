package com.seldevia.operations;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * An action a step runs on each node of an operation.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfNodeAction
{
    /**
     * Called by a step once for each node of the operation.
     */
    void execute(IDfOperationNode node) throws DfException;
}
