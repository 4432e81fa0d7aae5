package com.seldevia.operations.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.operations.IDfFile;
import java.io.File;
import java.io.IOException;

/**
 * A local file named by its path. The full path is the canonical path where it can be had, else
 * the absolute one.
 */
public class DfFile implements IDfFile
{
    private File m_file;
    private String m_macResourcePath;

    public DfFile(String filePath) throws DfException
    {
        // A bad path fails here at construction rather than at first use. The two-argument
        // constructor makes no such check.
        if (filePath == null || filePath.length() == 0)
            throw new DfException("A file path is needed");
        m_file = new File(filePath);
    }

    public DfFile(String directory, String fileName)
    {
        m_file = new File(directory, fileName);
    }

    public String getFullPath()
    {
        String fullPath;
        try
        {
            // Computed on every call, never cached. The canonical path resolves . and .. and
            // usually links, so two paths to one file compare equal. It needs the file system and
            // may throw IOException.
            fullPath = m_file.getCanonicalPath();
        }
        catch (IOException e)
        {
            // The absolute path only joins the path to the working directory, without resolving
            // it.
            fullPath = m_file.getAbsolutePath();
        }
        return fullPath;
    }

    public String getName()
    {
        return m_file.getName();
    }

    /**
     * The directory of the file, or an empty string when the path names none.
     */
    public String getDirectory()
    {
        // Example: /data/a.txt gives /data. A root path has no parent and gives an empty string.
        String directory = new File(getFullPath()).getParent();
        return directory == null ? "" : directory;
    }

    /**
     * The text after the last dot of the name, or an empty string.
     */
    public String getExtension()
    {
        String name = getName();
        int dot = name.lastIndexOf('.');
        // Example: report.tar.gz gives gz and .profile gives profile. A name ending in a dot gives
        // an empty string.
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public String getURI()
    {
        return new File(getFullPath()).toURI().toString();
    }

    public boolean exists()
    {
        return m_file.exists();
    }

    public boolean canRead()
    {
        return m_file.canRead();
    }

    public long lastModified()
    {
        return m_file.lastModified();
    }

    public boolean mkdirs()
    {
        return m_file.mkdirs();
    }

    public boolean deleteFile()
    {
        return m_file.delete();
    }

    public String getMacResourcePath()
    {
        return m_macResourcePath;
    }

    public void setMacResourcePath(String resourcePath)
    {
        m_macResourcePath = resourcePath;
    }

    public boolean equals(Object other)
    {
        // Compares full paths, so a DfFile equals any IDfFile with the same path. hashCode uses
        // the same path so the two agree. Both touch the file system on each call.
        return other instanceof IDfFile && getFullPath().equals(((IDfFile) other).getFullPath());
    }

    public int hashCode()
    {
        return getFullPath().hashCode();
    }

    public String toString()
    {
        return getFullPath();
    }

    /**
     * False for the characters no file name on Windows or Unix may hold.
     */
    public static boolean isValidCharForFileName(char ch)
    {
        // Characters below the space (0 to 31) are refused along with the listed ones. Example:
        // 'a' is valid, while ':' and '\t' are not.
        return ch >= ' ' && "\\/:*?\"<>|".indexOf(ch) < 0;
    }
}
