package com.seldevia.fc.client.impl.bof.cache;

import com.seldevia.fc.client.impl.bof.classmgmt.IFileAccessHandler;
import com.seldevia.fc.common.DfLogger;

import java.io.File;

/**
 * Plain file access to the class cache on this machine.
 */
public class DefaultLocalAccessor implements IFileAccessHandler
{
    private final File m_root;

    public DefaultLocalAccessor(File root)
    {
        m_root = root;
    }

    public File getRoot()
    {
        return m_root;
    }

    /**
     * Deletes the file and, if that leaves it empty, its directory; never anything outside the
     * cache root. True if the file is gone.
     */
    public boolean deleteFileAndParentDirectoryIfPossible(File file)
    {
        // Checked first, so nothing outside the cache root is ever deleted.
        if (!isInsideRoot(file))
        {
            DfLogger.warn(this, "Refusing to delete {0} outside the cache", new Object[] { file }, null);
            return false;
        }
        // A file that is already gone counts as deleted.
        if (file.exists() && !file.delete())
            return false;
        File parent = file.getParentFile();
        // Only the file's direct parent is tried, never the levels above it, and never the root
        // itself.
        if (parent != null && !parent.equals(m_root) && isInsideRoot(parent))
        {
            String[] rest = parent.list();
            // list() gives null on an I/O error. A failed delete only logs; the file itself is
            // still gone, so the result stays true.
            if (rest != null && rest.length == 0 && !parent.delete())
                DfLogger.debug(this, "Could not delete empty cache directory {0}", new Object[] { parent }, null);
        }
        return true;
    }

    private boolean isInsideRoot(File file)
    {
        // Walks up from the absolute path. The root counts as inside itself.
        File root = m_root.getAbsoluteFile();
        for (File f = file.getAbsoluteFile(); f != null; f = f.getParentFile())
        {
            if (f.equals(root))
                return true;
        }
        return false;
    }
}
