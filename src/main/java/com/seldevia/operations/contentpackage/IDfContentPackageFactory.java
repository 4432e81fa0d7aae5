package com.seldevia.operations.contentpackage;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * Makes the files the content packages and the operations work with.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfContentPackageFactory
{
    /**
     * The file of the machine the operation runs on for a file named by the client and that
     * machine: the server file when there is one, else the file the client names.
     */
    IDfInboundServerFile newInboundServerFile(IDfClientServerFile clientServerFile) throws DfException;
}
