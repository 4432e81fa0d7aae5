package com.seldevia.operations.populators;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfFile;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.impl.DfFile;
import java.io.File;

/**
 * Populates a node tree with a local file. The process method accepts an IDfFile, a java.io.File
 * or a pathname (java.lang.String) that is not a directory (DfDirectoryPopulator takes those);
 * a file already in the operation keeps its operation object.
 *
 * @see com.seldevia.operations.populators.DfPopulator
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfFilePopulator extends DfPopulator
{
    public IDfOperationNode process(Object newObject) throws DfException
    {
        IDfFile file = null;
        // A java.io.File is taken by its path. Any other type leaves file null.
        if (newObject instanceof IDfFile)
            file = (IDfFile) newObject;
        else if (newObject instanceof File)
            file = new DfFile(((File) newObject).getPath());
        else if (newObject instanceof String)
            file = new DfFile((String) newObject);
        // Directories return null even when given as an IDfFile, so this populator never makes
        // their nodes.
        if (file == null || new File(file.getFullPath()).isDirectory())
            return null;
        return getContext().getNodeFactory().newNode(file);
    }
}
