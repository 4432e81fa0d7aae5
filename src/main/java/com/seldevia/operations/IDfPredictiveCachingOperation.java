package com.seldevia.operations;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * An operation that asks content servers to cache content ahead of its use.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfPredictiveCachingOperation extends IDfOperation
{
}
