package com.seldevia.fc.client.search;

import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * Holds search sources.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfSearchSourceContainer
{
    /**
     * @return the names of the sources held.
     */
    public IDfEnumeration getSourceNames() throws DfException;
}
