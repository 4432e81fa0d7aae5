package com.seldevia.fc.client.search;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * Holds search sources.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfSearchSourceContainer
{
}
