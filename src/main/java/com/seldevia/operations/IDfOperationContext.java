package com.seldevia.operations;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * The context an operation is made for by the operation manager.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfOperationContext
{
}
