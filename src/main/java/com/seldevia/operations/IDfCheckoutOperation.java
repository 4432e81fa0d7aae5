/*
 * Checkout settings beyond the base operation: the local directory files are written to, whether
 * external references come along, and whether descendants are exported.
 */
package com.seldevia.operations;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * An operation that locks objects and copies their content to local files.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfCheckoutOperation extends IDfOperation
{
    String getDestinationDirectory() throws DfException;

    void setDestinationDirectory(String dirPath) throws DfException;

    void setIncludeExternalReferences(boolean includeExternalRefs);

    boolean isEnabledExportDescendents();

    void setExportDescendants(boolean exportDescendants);
}
