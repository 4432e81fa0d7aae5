package com.seldevia.fc.client.search;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * Gives the settings with which the results of a query are rated.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfResultRaterFactory
{
}
