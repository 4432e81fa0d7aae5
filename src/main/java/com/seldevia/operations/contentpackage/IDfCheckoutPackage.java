package com.seldevia.operations.contentpackage;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * A package of repository objects to check out.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfCheckoutPackage extends IDfOutboundPackage
{
    boolean shouldExportDescendants();

    boolean shouldDownloadContent();
}
