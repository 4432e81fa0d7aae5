package com.seldevia.fc.client.search;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * Entry point of the search services, given by the client for a session manager.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfSearchService
{
}
