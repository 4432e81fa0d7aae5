package com.seldevia.operations;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * An operation that moves objects from a source folder into a destination folder.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfMoveOperation extends IDfOperation
{
    /**
     * The folder the objects are moved into.
     */
    IDfId getDestinationFolderId() throws DfException;

    void setDestinationFolderId(IDfId folderId) throws DfException;

    /**
     * The folder the objects are moved out of.
     */
    IDfId getSourceFolderId() throws DfException;

    void setSourceFolderId(IDfId sourceFolderId) throws DfException;
}
