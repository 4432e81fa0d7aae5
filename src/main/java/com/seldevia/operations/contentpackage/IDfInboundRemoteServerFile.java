package com.seldevia.operations.contentpackage;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * A file to bring into the repository whose content may stand on another machine.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfInboundRemoteServerFile extends IDfInboundServerFile
{
    boolean isServerFileRemote();

    /**
     * The path of the content on this machine.
     */
    String getContentFullPath();
}
