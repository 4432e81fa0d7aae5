package com.seldevia.operations.contentpackage;

import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * A value of an attribute a package item sets, with its type (one of the IDfType types).
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfDataValue
{
    /**
     * Tells which of the as methods below matches the value.
     */
    int getDataType();

    boolean asBoolean();

    int asInteger();

    double asDouble();

    String asString();

    IDfTime asDateTime();
}
