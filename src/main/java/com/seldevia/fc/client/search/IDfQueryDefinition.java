package com.seldevia.fc.client.search;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * Query definition run by a query processor over search sources.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfQueryDefinition
{
    /**
     * Maximum result count meaning: use the default of the configuration.
     */
    public static final int MAXLIMIT_DEFAULT = -1;
    /**
     * Maximum result count meaning: no limit.
     */
    public static final int MAXLIMIT_UNLIMITED = 0;

    public int getMaxResultCount();

    /**
     * Besides a positive count, this takes MAXLIMIT_DEFAULT (-1) for the configured default and
     * MAXLIMIT_UNLIMITED (0) for no limit; zero does not mean no results.
     */
    public void setMaxResultCount(int maxResultCount);

    public void addSelectedSource(String sourceName);
}
