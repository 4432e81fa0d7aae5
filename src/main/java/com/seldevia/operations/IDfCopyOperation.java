/*
 * Copy operation contract whose only setting beyond the base operation is the id of the repository
 * folder the copies are placed in.
 */
package com.seldevia.operations;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * An operation that copies objects into a destination folder.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfCopyOperation extends IDfOperation
{
    IDfId getDestinationFolderId() throws DfException;

    void setDestinationFolderId(IDfId destinationFolderId) throws DfException;
}
