package com.seldevia.operations.contentpackage.impl;

import com.seldevia.operations.contentpackage.IDfClientFile;
import com.seldevia.operations.contentpackage.IDfClientServerFile;
import com.seldevia.operations.contentpackage.IDfServerFile;

/**
 * A file as the client names it and as the machine the operation runs on has it.
 */
public class DfClientServerFile implements IDfClientServerFile
{
    private IDfClientFile m_clientFile;
    private IDfServerFile m_serverFile;
    private boolean m_isDirectory;

    public IDfClientFile getClientFile()
    {
        return m_clientFile;
    }

    public IDfServerFile getServerFile()
    {
        return m_serverFile;
    }

    public void setServerFile(IDfServerFile serverFile)
    {
        // Setting a server file makes newInboundServerFile use it instead of the client file's
        // path.
        m_serverFile = serverFile;
    }

    public void setIsDirectory(boolean isDirectory)
    {
        m_isDirectory = isDirectory;
    }

}
