package com.seldevia.operations.contentpackage;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * A file, or a directory, to bring into the repository.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfInboundServerFile extends IDfServerFile
{
    /**
     * DfServerFile asks the file system at call time, so this is false for a path that does not
     * exist yet.
     */
    boolean isDirectory();
}
