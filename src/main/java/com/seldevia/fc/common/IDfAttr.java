package com.seldevia.fc.common;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * Describes one attribute of a type: its name, data type, length and whether it repeats.
 */
@Visibility(visibility=VisibilityType.PUBLIC)
public interface IDfAttr
{
    /**
     * These codes have the same numbers as the IDfValue DF_ codes, so an attribute's data type can
     * be used directly as a value type.
     */
    public static final int DM_BOOLEAN = 0;
    public static final int DM_INTEGER = 1;
    public static final int DM_STRING = 2;
    public static final int DM_ID = 3;
    public static final int DM_TIME = 4;
    public static final int DM_DOUBLE = 5;
    public static final int DM_UNDEFINED = 6;

    public String getName();

    /**
     * The id of the attribute in the Repository's type definition; null when it has none.
     */
    public String getId();

    public int getDataType();

    public int getLength();

    public boolean isRepeating();
}
