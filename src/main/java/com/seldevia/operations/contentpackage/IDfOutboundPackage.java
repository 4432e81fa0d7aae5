package com.seldevia.operations.contentpackage;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * A package of repository objects whose content goes to local files.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfOutboundPackage extends IDfContentPackage
{
    IDfClientServerFile getDestinationDirectory();

    boolean shouldIncludeExternalRefs();
}
