package com.seldevia.fc.client.search;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * Scope restricting a search to a location of a docbase.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfLocationQueryScope extends IDfQueryScope
{
    public String getPath();

    public boolean isDescend();
}
