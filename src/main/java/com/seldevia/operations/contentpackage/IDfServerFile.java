package com.seldevia.operations.contentpackage;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfFile;

/**
 * A file on the machine the operation runs on.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfServerFile extends IDfFile
{
    /**
     * DfServerFile turns a null or empty path into an IllegalArgumentException.
     */
    void setFullPath(String fullPath);
}
