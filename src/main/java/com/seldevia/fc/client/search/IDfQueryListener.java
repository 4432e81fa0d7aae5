package com.seldevia.fc.client.search;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * Listener of the events of a query processor.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfQueryListener
{
    public void onQueryEvent(IDfQueryEvent event);
}
