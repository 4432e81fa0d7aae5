/*
 * Import node: the local path can only be read, the format and destination folder can be set, and
 * getNewObjectId gives the id of the object the import made.
 */
package com.seldevia.operations;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * A node of an import operation.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfImportNode extends IDfOperationNode
{
    String getFilePath() throws DfException;

    String getFormat() throws DfException;

    void setFormat(String format) throws DfException;

    IDfId getDestinationFolderId() throws DfException;

    void setDestinationFolderId(IDfId folderId) throws DfException;

    IDfId getNewObjectId() throws DfException;
}
