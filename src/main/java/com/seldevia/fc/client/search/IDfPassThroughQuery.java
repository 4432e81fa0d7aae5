package com.seldevia.fc.client.search;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * Query definition whose query string is given as it is to the sources.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfPassThroughQuery extends IDfQueryDefinition
{
    public String getQueryString();

    /**
     * The string is not turned into a source's query language, so it must already be written in
     * it.
     */
    public void setQueryString(String queryString);

    public String getCustomQueryData();

    public void setCustomQueryData(String customQueryData);
}
