/*
 * Declares a value that converts itself to each basic type and reports its type code. The codes 0
 * to 6 match the DM_ codes of IDfAttr one for one, and DfProperties uses 1024 for objects outside
 * them.
 */
package com.seldevia.fc.common;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * A typed value of an attribute or property.
 */
@Visibility(visibility=VisibilityType.PUBLIC)
public interface IDfValue
{
    public static final int DF_BOOLEAN = 0;
    public static final int DF_INTEGER = 1;
    public static final int DF_STRING = 2;
    public static final int DF_ID = 3;
    public static final int DF_TIME = 4;
    public static final int DF_DOUBLE = 5;
    public static final int DF_UNDEFINED = 6;

    public boolean asBoolean();

    public int asInteger();

    public double asDouble();

    public String asString();

    public IDfId asId();

    public IDfTime asTime();

    public int getDataType();

    public int compareTo(IDfValue value);
}
