/*
 * Holds module metadata read from a local cache, extending the registry metadata with the list of
 * files that make up the module. Each file is a BofFile, which pairs a File with flags saying
 * whether it is an archive and whether it is a sandbox file. The constructor passes every other
 * field to the parent unchanged.
 */
package com.seldevia.fc.client.impl.bof.cache;

import com.seldevia.fc.client.impl.bof.registry.ModuleMetadata;
import com.seldevia.fc.client.impl.bof.registry.ModuleType;
import com.seldevia.fc.common.IDfId;

import java.io.File;
import java.util.List;

public final class CachedModuleMetadata extends ModuleMetadata
{
    public static final class BofFile
    {

        public File getFile()
        {
            return m_file;
        }

        public boolean isArchive()
        {
            return m_archive;
        }

        public boolean isSandbox()
        {
            return m_sandbox;
        }

        public String toString()
        {
            return (new StringBuilder("DfModuleOutbound.BofFile {file=")).append(m_file).append(", archive=").append(m_archive).append(", sandbox=").append(m_sandbox).append("}").toString();
        }

        private File m_file;
        private boolean m_archive;
        private boolean m_sandbox;

        public BofFile(File file, boolean archive, boolean sandbox)
        {
            m_file = file;
            m_archive = archive;
            m_sandbox = sandbox;
        }
    }


    public CachedModuleMetadata(IDfId objectId, String name, String docbaseName, String version, String versionStamp, 
			String minDFCVersion, String implClassName, List<String> interfaceNames, List<String> dependencies, 
			ModuleType moduleType, boolean intrinsic, boolean dynamicallyProvisioned, boolean privileged, 
			List<String> privilegeRoles, List<BofFile> files)
    {
        super(objectId, name, docbaseName, version, versionStamp, minDFCVersion, implClassName, interfaceNames, dependencies, moduleType, intrinsic, dynamicallyProvisioned, privileged, privilegeRoles);
        // The list is stored as given, not copied, so later changes the caller makes to it show up
        // in getFiles.
        m_files = files;
    }

    public  BofFile[] getFiles()
    {
        // Returns a fresh array sized to the list, so changing the array does not alter the stored
        // list.
        return m_files.toArray(new BofFile[m_files.size()]);
    }

    public  String toString()
    {
        // Only the file list is printed; fields held by the parent class are left out.
        return (new StringBuilder("DfModuleOutbound {files=")).append(m_files).append("}").toString();
    }

    private  List<BofFile> m_files;
}
