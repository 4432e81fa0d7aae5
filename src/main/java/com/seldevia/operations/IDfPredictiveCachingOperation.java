package com.seldevia.operations;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * An operation that asks content servers to cache content ahead of its use.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfPredictiveCachingOperation extends IDfOperation
{
    /** How long, in seconds, the content cache servers keep the content */
    int getTimeToLive();

    /**
     * In seconds.
     */
    void setTimeToLive(int timeToLive);

    /** The names of the content cache servers asked to fetch the content */
    String[] getServerNames();

    /**
     * The names of the content cache servers asked to fetch the content.
     */
    void setServerNames(String[] serverNames);
}
