package com.seldevia.operations.contentpackage;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * A file as the client names it.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfClientFile
{
    /**
     * DfContentPackageFactory builds a DfFile from this path when no server file is set, so the
     * path must be neither null nor empty.
     */
    String getFullPath();
}
