package com.seldevia.fc.client.search;

import com.seldevia.fc.common.IDfList;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * Compares an attribute with a list of values.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfValueListAttrExpression extends IDfAttrExpression
{
}
