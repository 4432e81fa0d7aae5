package com.seldevia.operations;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * The edge from a parent node to a child node.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfNodeRelationship
{
    /** The kind of edge: a folder link, a containment, a relation ... */
    String getType();

    /**
     * A finer kind of the edge, beside getType.
     */
    String getLinkType();
}
