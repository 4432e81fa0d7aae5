package com.seldevia.fc.client.search;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * Checks that an attribute lies within a range of values.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfValueRangeAttrExpression extends IDfAttrExpression
{
    /**
     * Both bounds are strings, whatever the data type of the attribute.
     */
    public String getFromValue();

    public String getToValue();
}
