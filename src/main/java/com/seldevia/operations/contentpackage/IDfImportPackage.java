/*
 * An import package adds a destination folder id to the items and root-level enumeration of a
 * content package.
 */
package com.seldevia.operations.contentpackage;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * A package of local files to import.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfImportPackage extends IDfContentPackage
{
    IDfId getDestinationFolderId() throws DfException;
}
