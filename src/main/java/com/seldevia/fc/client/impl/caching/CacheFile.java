package com.seldevia.fc.client.impl.caching;

import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * A file of cached data that starts with a header. Reading checks the header against the one this
 * file was made with; a file found unusable is invalidated and deleted.
 */
public class CacheFile
{
    /**
     * The file path is fixed at construction; invalidate() deletes it but never points this object
     * at another file.
     */
    private final File m_file;
    private CacheFileHeader m_header;
    private boolean m_valid = true;

    public CacheFile(String fileName)
    {
        m_file = new File(fileName);
    }

    /**
     * A file in the directory: the one named, or (name null) a new file with the prefix and
     * suffix. A new file is removed when the virtual machine ends unless keep is set.
     */
    public CacheFile(File dir, String name, String prefix, String suffix, ISession session, boolean keep)
            throws DfException
    {
        try
        {
            // An existing directory is used as is. Otherwise it and any missing parents are
            // created, and if that fails the constructor throws.
            if (!dir.isDirectory() && !dir.mkdirs())
                throw new IOException("Cannot create cache directory " + dir);
            if (name != null)
            {
                m_file = new File(dir, name);
            }
            else
            {
                // createTempFile puts a unique part between prefix and suffix, so runs and
                // docbases do not collide. The prefix plus docbase name must be at least three
                // characters, or createTempFile throws IllegalArgumentException.
                m_file = File.createTempFile(prefix + session.getDocbaseName(), suffix, dir);
                if (!keep)
                    m_file.deleteOnExit();
            }
        }
        catch (IOException e)
        {
            // Both a directory that cannot be made and a failed temp file end here, reported with
            // the directory.
            throw new DfException("DFC_CACHE_CANNOT_CREATE_FILE", new Object[] { dir }, e);
        }
    }

    public void initHeader(CacheFileHeader header)
    {
        m_header = header;
    }

    public File getFile()
    {
        return m_file;
    }

    public String getFileName()
    {
        return m_file.getPath();
    }

    public synchronized boolean isValid()
    {
        // With no header, only this object's own flag counts.
        return m_valid && (m_header == null || m_header.isValid());
    }

    public synchronized void invalidate()
    {
        m_valid = false;
        // A failed delete is only logged; the cleared flag alone keeps the file from being used.
        if (m_file.exists() && !m_file.delete())
            DfLogger.debug(this, "Could not delete invalid cache file {0}", new Object[] { m_file }, null);
    }

    public ObjectOutputStream openAndWriteHeader() throws IOException
    {
        ObjectOutputStream output = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(m_file)));
        // The header goes first so openAndReadHeader can check it before any data. The caller owns
        // the returned stream and must close it.
        output.writeObject(m_header);
        return output;
    }

    /**
     * Opens the file and reads its header; a header other than the expected one fails.
     */
    public ObjectInputStream openAndReadHeader() throws IOException, ClassNotFoundException
    {
        ObjectInputStream input = new ObjectInputStream(new BufferedInputStream(new FileInputStream(m_file)));
        // ok stays false on any exception, so the stream is closed rather than left open; on
        // success the caller owns it.
        boolean ok = false;
        try
        {
            Object header = input.readObject();
            // With no expected header, any header is accepted. A header read without a tag never
            // matches, since equals needs both sides valid.
            if (m_header != null && !m_header.equals(header))
                throw new IOException("Cache file " + m_file + " was written for other data");
            ok = true;
            return input;
        }
        finally
        {
            if (!ok)
                close(input);
        }
    }

    public void close(Closeable stream)
    {
        // Null is accepted so callers can close from finally blocks without checking.
        if (stream == null)
            return;
        try
        {
            stream.close();
        }
        catch (IOException e)
        {
            DfLogger.debug(this, "Could not close cache file {0}", new Object[] { m_file }, e);
        }
    }
}
