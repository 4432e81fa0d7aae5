package com.seldevia.fc.client.search;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * Search sources by name.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfSearchSourceMap extends IDfSearchSourceContainer
{
    /**
     * @return the source with the given name, or null.
     */
    public IDfSearchSource getSource(String sourceName) throws DfException;
}
