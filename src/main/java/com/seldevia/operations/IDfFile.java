/*
 * Local file contract offering path pieces, a URI, existence and readability tests, modification
 * time, directory creation and deletion, and a separately kept resource path.
 */
package com.seldevia.operations;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * A file on the local file system.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfFile
{
    String getFullPath();

    String getName();

    String getDirectory();

    String getExtension();

    String getURI();

    boolean exists();

    boolean canRead();

    long lastModified();

    boolean mkdirs();

    boolean deleteFile();

    String getMacResourcePath();

    void setMacResourcePath(String resourcePath);
}
