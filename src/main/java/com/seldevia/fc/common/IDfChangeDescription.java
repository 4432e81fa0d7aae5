package com.seldevia.fc.common;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * Describes one change made to a virtual document: what kind of change, to which object, and
 * in which order it was made.
 */
@Visibility(visibility=VisibilityType.PUBLIC)
public interface IDfChangeDescription
{
    /**
     * The object the change was made to.
     */
    public IDfId getObjectId();

    public String getContextTag();
}
