package com.seldevia.operations;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * An operation that releases the locks of checked out objects.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfCancelCheckoutOperation extends IDfOperation
{
}
