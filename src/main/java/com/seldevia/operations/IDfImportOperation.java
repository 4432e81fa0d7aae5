package com.seldevia.operations;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * An operation that brings local files into the repository as new objects.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfImportOperation extends IDfOperation
{
    /**
     * The folder the new objects are placed in.
     */
    IDfId getDestinationFolderId() throws DfException;

    /**
     * Set this before the operation runs.
     */
    void setDestinationFolderId(IDfId destinationFolderId) throws DfException;
}
