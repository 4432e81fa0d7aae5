/*
 * Adds to a results set the two writes a query processor needs: appending a result entry and
 * replacing the entry at a given index.
 */
package com.seldevia.fc.client.search;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * Results set that a query processor fills.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfModifiableResultsSet extends IDfResultsSet
{
    public void add(IDfResultEntry result);

    public void setResultAt(int index, IDfResultEntry result);
}
