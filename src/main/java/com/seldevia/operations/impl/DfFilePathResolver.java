package com.seldevia.operations.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.operations.IDfFilePathResolver;
import com.seldevia.operations.contentpackage.IDfServerFile;
import com.seldevia.operations.contentpackage.impl.DfServerFile;
import java.io.File;
import java.io.IOException;

/**
 * Resolves the file references of documents against the local file system: an absolute path
 * stands as it is, a relative one is taken from the directory of the referring file.
 */
public class DfFilePathResolver implements IDfFilePathResolver
{
    /**
     * One instance serves all callers; the class keeps no state.
     */
    private static final DfFilePathResolver s_instance = new DfFilePathResolver();

    public static DfFilePathResolver getInstance()
    {
        return s_instance;
    }

    /** The full path of the file target names, or null when there is no such file */
    public String resolvePath(String basePath, String target)
    {
        if (target == null || target.length() == 0)
            return null;
        File file = new File(target);
        // With no base, a relative target is taken from the working directory.
        if (!file.isAbsolute() && basePath != null)
        {
            File base = new File(basePath);
            // A base naming a file, or naming nothing that exists, gives its parent, so
            // "img/a.png" from "/docs/x.xml" becomes "/docs/img/a.png".
            File baseDir = base.isDirectory() ? base : base.getParentFile();
            file = new File(baseDir, target);
        }
        if (!file.exists())
            return null;
        try
        {
            return file.getCanonicalPath();
        }
        catch (IOException e)
        {
            // The canonical form folds ".." and links; when it cannot be computed the absolute
            // path still names the file.
            return file.getAbsolutePath();
        }
    }

    public IDfServerFile resolvePathToFile(String basePath, String target)
    {
        String path = resolvePath(basePath, target);
        if (path == null)
            return null;
        try
        {
            return new DfServerFile(new DfFile(path));
        }
        catch (DfException e)
        {
            return null;
        }
    }
}
