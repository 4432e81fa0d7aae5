/*
 * Export settings beyond the base operation: the local directory files land in, whether external
 * references come along, and whether application support documents are managed.
 */
package com.seldevia.operations;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * An operation that copies the content of objects to local files.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfExportOperation extends IDfOperation
{
    String getDestinationDirectory() throws DfException;

    void setDestinationDirectory(String dirPath) throws DfException;

    void setIncludeExternalReferences(boolean includeExternalRefs);

    void enableManageApplicationSupportDocuments(boolean manageAppSupportDocs);
}
