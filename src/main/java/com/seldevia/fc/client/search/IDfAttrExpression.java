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

    public void setAttrName(String attrName);

    /**
     * isNumericType follows this value: double, integer and time count as numeric.
     */
    public void setValueDataType(int valueDataType);

    /**
     * @return true when the value data type is ordered as a number (double, integer or time).
     */
    public boolean isNumericType();

    public void setSearchOperationCode(int searchOperationCode);

    public String getSearchOperation();

    public void setSearchOperation(String searchOperation);

    public void setCaseSensitive(boolean isCaseSensitive);

    public void setRepeated(boolean isRepeated);
}
