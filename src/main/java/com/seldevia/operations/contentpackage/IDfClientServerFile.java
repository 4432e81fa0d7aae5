package com.seldevia.operations.contentpackage;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * A file as seen from the client and from the machine the operation runs on.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfClientServerFile
{
    IDfClientFile getClientFile();

    IDfServerFile getServerFile();

    /**
     * Once set, newInboundServerFile uses this server file instead of the client file's path.
     */
    void setServerFile(IDfServerFile serverFile);

    void setIsDirectory(boolean isDirectory);
}
