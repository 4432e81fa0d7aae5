package com.seldevia.operations.contentpackage;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * A package of repository objects to export.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfExportPackage extends IDfOutboundPackage
{
}
