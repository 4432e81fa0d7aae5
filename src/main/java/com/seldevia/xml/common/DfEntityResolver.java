package com.seldevia.xml.common;

import com.seldevia.operations.IDfFilePathResolver;

import java.io.File;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * Resolves the external entities and DTD of a document to files, relative to the document.
 */
public abstract class DfEntityResolver implements EntityResolver
{
    private final String m_filePath;
    private IDfFilePathResolver m_filePathResolver;

    protected DfEntityResolver(String filePath)
    {
        m_filePath = filePath;
    }

    public void setFilePathResolver(IDfFilePathResolver filePathResolver)
    {
        m_filePathResolver = filePathResolver;
    }

    protected String getFilePath()
    {
        return m_filePath;
    }

    /**
     * The file of systemId, resolved against the document; null (the parser's own resolution)
     * when there is no such file.
     */
    public InputSource resolveEntity(String publicId, String systemId)
    {
        // Without a system id there is nothing to look up, so the parser resolves the entity
        // itself.
        if (systemId == null)
            return null;
        String target = DfXMLConfigHandlerBase.getFilePathFromURL(systemId);
        // The path resolver is tried first; if it gives null, the target is resolved against the
        // document's folder instead.
        String path = m_filePathResolver != null ? m_filePathResolver.resolvePath(m_filePath, target) : null;
        if (path == null) {
            File file = new File(target);
            // When there is no document path, a relative target stays relative to the working
            // directory.
            if (!file.isAbsolute() && m_filePath != null)
                file = new File(new File(m_filePath).getParentFile(), target);
            path = file.getPath();
        }
        return fileSource(publicId, path);
    }

    protected static InputSource fileSource(String publicId, String path)
    {
        // A missing path or one that is not a regular file gives null, so the parser falls back to
        // its own resolution rather than failing here.
        if (path == null || !new File(path).isFile())
            return null;
        InputSource source = new InputSource(new File(path).toURI().toString());
        source.setPublicId(publicId);
        return source;
    }
}
