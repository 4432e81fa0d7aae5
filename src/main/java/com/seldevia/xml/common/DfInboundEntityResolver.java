package com.seldevia.xml.common;

import java.io.File;
import java.util.HashMap;
import java.util.Hashtable;

import org.xml.sax.InputSource;

/**
 * Resolves the entities of a document being imported: the DTD and the other files of its XML
 * application are taken from where the application was downloaded, the document's own entities
 * next to the document. The files found are recorded by system id.
 */
public class DfInboundEntityResolver extends DfEntityResolver
{
    private final String m_applicationDirPath;
    private HashMap m_externalEntityDeclMap;
    private Hashtable m_internalEntityDeclMap;
    private DfContextStack m_contextStack;

    public DfInboundEntityResolver(String filePath, String applicationDirPath)
    {
        super(filePath);
        m_applicationDirPath = applicationDirPath;
    }

    /** Receives system id -> file path of each external entity resolved. */
    public void setExternalEntityDeclMap(HashMap externalEntityDeclMap)
    {
        m_externalEntityDeclMap = externalEntityDeclMap;
    }

    /** The internal entities of the document, name -> value. */
    public void setInternalEntityDeclMap(Hashtable internalEntityDeclMap)
    {
        m_internalEntityDeclMap = internalEntityDeclMap;
    }

    /** The context of the parse, whose entities are marked referenced as they are resolved. */
    public void setContextStack(DfContextStack contextStack)
    {
        m_contextStack = contextStack;
    }

    public InputSource resolveEntity(String publicId, String systemId)
    {
        InputSource source = null;
        if (systemId != null && m_applicationDirPath != null) {
            // Only the file name of the system id is kept, so a DTD named as "../dtd/doc.dtd" is
            // looked up as "doc.dtd" in the application folder.
            String name = new File(DfXMLConfigHandlerBase.getFilePathFromURL(systemId)).getName();
            source = fileSource(publicId, new File(m_applicationDirPath, name).getPath());
        }
        // When the application folder has no such file, resolution falls back to the path resolver
        // and then the document's folder.
        if (source == null)
            source = super.resolveEntity(publicId, systemId);
        if (source != null)
            recordResolved(systemId, source);
        return source;
    }

    /**
     * Stores the resolved file path, not its URL, under the system id exactly as the document gave
     * it. Nothing is recorded when no map was set.
     */
    protected void recordResolved(String systemId, InputSource source)
    {
        if (m_externalEntityDeclMap != null)
            m_externalEntityDeclMap.put(systemId, DfXMLConfigHandlerBase.getFilePathFromURL(source.getSystemId()));
    }
}
