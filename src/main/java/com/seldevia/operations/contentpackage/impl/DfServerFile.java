/*
 * Wraps an IDfFile and passes each file call on to it, so one object can serve as an inbound
 * server file. setFullPath swaps the wrapped file for a new DfFile. All later calls then use the
 * new path.
 */
package com.seldevia.operations.contentpackage.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.operations.IDfFile;
import com.seldevia.operations.contentpackage.IDfInboundServerFile;
import com.seldevia.operations.impl.DfFile;
import java.io.File;

/**
 * A file on the machine the operation runs on.
 */
public class DfServerFile implements IDfInboundServerFile
{
    private IDfFile m_file;

    public DfServerFile(IDfFile file)
    {
        m_file = file;
    }

    public void setFullPath(String fullPath)
    {
        try
        {
            // DfFile throws DfException for a null or empty path. setFullPath declares no checked
            // exception, so the error is rethrown as IllegalArgumentException with the same
            // message.
            m_file = new DfFile(fullPath);
        }
        catch (DfException e)
        {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    public String getFullPath()
    {
        return m_file.getFullPath();
    }

    public String getName()
    {
        return m_file.getName();
    }

    public String getDirectory()
    {
        return m_file.getDirectory();
    }

    public String getExtension()
    {
        return m_file.getExtension();
    }

    public String getURI()
    {
        return m_file.getURI();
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
        return m_file.deleteFile();
    }

    public String getMacResourcePath()
    {
        return m_file.getMacResourcePath();
    }

    public void setMacResourcePath(String resourcePath)
    {
        m_file.setMacResourcePath(resourcePath);
    }

    public boolean isDirectory()
    {
        // Asks the file system about the full path each time. A path that does not exist gives
        // false.
        return new File(getFullPath()).isDirectory();
    }

    public String toString()
    {
        return getFullPath();
    }
}
