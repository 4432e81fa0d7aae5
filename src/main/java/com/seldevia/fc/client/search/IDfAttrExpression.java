package com.seldevia.fc.client.search;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * Expression on an attribute of the searched objects.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfAttrExpression extends IDfExpression
{
    public String getAttrName();

    public int getValueDataType();

    public int getSearchOperationCode();

    public boolean isCaseSensitive();

    public boolean isRepeated();
}
