package com.seldevia.operations;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * What node populators use to make the nodes of an operation.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfNodePopulatorContext
{
    /**
     * The factory that populators make their nodes with.
     */
    IDfOperationNodeFactory getNodeFactory();
}
