package com.seldevia.fc.client.impl.validation;

import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.DfPreferences;

import java.io.File;

/**
 * The local directory where the expression files of a session's docbase are kept.
 */
public class ExprFileManager
{
    private final ISession m_session;

    public ExprFileManager(ISession session)
    {
        m_session = session;
    }

    /**
     * The directory of the docbase's expression files, made when first asked for.
     */
    public File getDirectory()
    {
        // Each docbase gets its own folder under the data directory's expr folder. The path is
        // rebuilt on every call, so a changed data directory or docbase name takes effect at once.
        File dir = new File(new File(DfPreferences.getInstance().getDataDirectory(), "expr"), m_session.getDocbaseName());
        // A failed mkdirs is only logged. The directory returned may not exist, and callers must
        // cope with that.
        if (!dir.isDirectory() && !dir.mkdirs())
            DfLogger.warn(this, "Cannot create expression file directory {0}", new Object[] { dir }, null);
        return dir;
    }

    /**
     * Deletes the kept expression files, so that they are fetched again.
     */
    public void flush()
    {
        File[] files = getDirectory().listFiles();
        // listFiles gives null when the directory is missing or unreadable, and then there is
        // nothing to delete.
        if (files == null)
            return;
        for (File file : files)
        {
            // A file that cannot be deleted is logged and skipped so the rest are still removed. A
            // non-empty subfolder also fails here and is left.
            if (!file.delete())
                DfLogger.debug(this, "Could not delete expression file {0}", new Object[] { file }, null);
        }
    }
}
