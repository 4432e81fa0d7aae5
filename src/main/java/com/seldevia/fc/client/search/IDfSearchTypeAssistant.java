package com.seldevia.fc.client.search;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * Describes an object type that can be searched.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfSearchTypeAssistant
{
    /**
     * Name of the type; getLabel gives the text shown for it.
     */
    public String getName();

    public String getLabel();

    public String getSuperName();
}
