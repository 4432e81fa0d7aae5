package com.seldevia.operations;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * An operation that transforms XML documents.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfXMLTransformOperation extends IDfOperation
{
}
