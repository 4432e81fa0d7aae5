/*
 * Export node giving access to the local file path the object's content goes to and the format it
 * is written in, both settable.
 */
package com.seldevia.operations;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * A node of an export operation.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfExportNode extends IDfOperationNode
{
    String getFilePath() throws DfException;

    void setFilePath(String filePath) throws DfException;

    String getFormat() throws DfException;

    void setFormat(String format) throws DfException;
}
