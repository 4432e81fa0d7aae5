package com.seldevia.operations;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * An operation that destroys objects.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfDeleteOperation extends IDfOperation
{
}
