package com.seldevia.operations.contentpackage;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * A package of repository objects to move from one folder to another.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfMovePackage extends IDfContentPackage
{
    IDfId getSourceFolderId() throws DfException;

    IDfId getDestinationFolderId() throws DfException;
}
