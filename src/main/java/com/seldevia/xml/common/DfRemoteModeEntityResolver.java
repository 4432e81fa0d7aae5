package com.seldevia.xml.common;

import org.xml.sax.InputSource;

/**
 * Resolves the entities of a document imported in remote mode: an entity the client's document
 * names by the client's path is read from the copy the file mapping gives for it.
 */
public class DfRemoteModeEntityResolver extends DfInboundEntityResolver
{
    private final DfRemoteModeFileMapping m_fileMapping;

    public DfRemoteModeEntityResolver(String filePath, String applicationDirPath, DfRemoteModeFileMapping fileMapping)
    {
        super(filePath, applicationDirPath);
        m_fileMapping = fileMapping;
    }

    public InputSource resolveEntity(String publicId, String systemId)
    {
        if (systemId != null && m_fileMapping != null) {
            // The system id is looked up against the client path of this document. With no copy,
            // the default null makes fileSource fail and the inbound resolution runs instead.
            String path = m_fileMapping.getTargetPath(DfXMLConfigHandlerBase.getFilePathFromURL(systemId), getFilePath(), null);
            InputSource source = fileSource(publicId, path);
            if (source != null) {
                // Records the copy's path under the system id, just as the inbound resolver does.
                recordResolved(systemId, source);
                return source;
            }
        }
        return super.resolveEntity(publicId, systemId);
    }
}
