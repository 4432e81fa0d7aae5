package com.seldevia.fc.client.search;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * Compares a date attribute with a date relative to now.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfRelativeDateExpression extends IDfAttrExpression
{
}
