package com.seldevia.fc.client.search;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * The results collected by a search.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfResultsSet
{
    /**
     * @return the number of results.
     */
    public int size();

    /**
     * Index of a result, from 0 to size() - 1.
     */
    public IDfResultEntry getResultAt(int index);

    /**
     * @return the result with the given key, or null.
     */
    public IDfResultEntry getResultByKey(String key);
}
