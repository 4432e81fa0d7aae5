package com.seldevia.operations.contentpackage;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * An item of an export package.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfExportPackageItem extends IDfContentPackageItem
{
}
