package com.seldevia.operations;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * An operation that validates XML documents.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfValidationOperation extends IDfOperation
{
}
