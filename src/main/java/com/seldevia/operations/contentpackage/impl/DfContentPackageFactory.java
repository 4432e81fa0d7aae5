/*
 * Turns a client/server file pair into an inbound server file, through one shared factory
 * instance.
 */
package com.seldevia.operations.contentpackage.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.operations.contentpackage.IDfClientServerFile;
import com.seldevia.operations.contentpackage.IDfContentPackageFactory;
import com.seldevia.operations.contentpackage.IDfInboundServerFile;
import com.seldevia.operations.impl.DfFile;

/**
 * The content package factory of this client.
 */
public class DfContentPackageFactory implements IDfContentPackageFactory
{
    private static final DfContentPackageFactory s_instance = new DfContentPackageFactory();

    public static DfContentPackageFactory getInstance()
    {
        return s_instance;
    }

    public IDfInboundServerFile newInboundServerFile(IDfClientServerFile clientServerFile) throws DfException
    {
        // A server file that is already inbound is returned itself, not wrapped.
        if (clientServerFile.getServerFile() instanceof IDfInboundServerFile)
            return (IDfInboundServerFile) clientServerFile.getServerFile();
        // Any other server file is wrapped so it gains isDirectory.
        if (clientServerFile.getServerFile() != null)
            return new DfServerFile(clientServerFile.getServerFile());
        // A client file is only used when there is no server file at all.
        if (clientServerFile.getClientFile() == null)
            throw new DfException("The file names no path");
        // DfFile throws DfException when the client's full path is null or empty.
        return new DfServerFile(new DfFile(clientServerFile.getClientFile().getFullPath()));
    }
}
