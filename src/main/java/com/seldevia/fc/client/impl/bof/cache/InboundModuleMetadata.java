package com.seldevia.fc.client.impl.bof.cache;

import com.seldevia.fc.client.impl.bof.registry.ModuleMetadata;
import com.seldevia.fc.client.impl.bof.registry.ModuleType;
import com.seldevia.fc.common.IDfId;

import java.util.ArrayList;
import java.util.List;

/**
 * Metadata of a module just downloaded into the class cache, with the files it was stored in.
 */
public final class InboundModuleMetadata extends ModuleMetadata
{
    /**
     * A file of the module in the cache: its path, whether it is an archive and whether it is
     * a sandboxed file.
     */
    public static final class BofFile
    {
        /**
         * Immutable: every field is final and set once in the constructor.
         */
        private final String m_filePath;
        private final boolean m_archive;
        private final boolean m_sandbox;

        public BofFile(String filePath, boolean archive, boolean sandbox)
        {
            m_filePath = filePath;
            m_archive = archive;
            m_sandbox = sandbox;
        }

        public String getFilePath()
        {
            return m_filePath;
        }

        public boolean isArchive()
        {
            return m_archive;
        }

        public boolean isSandbox()
        {
            return m_sandbox;
        }
    }

    private final List<BofFile> m_files;

    public InboundModuleMetadata(IDfId objectId, String name, String docbaseName, String version, String versionStamp,
                                 String minDFCVersion, String implClassName, List<String> interfaceNames,
                                 List<String> dependencies, ModuleType moduleType, boolean privileged,
                                 List<String> privilegeRoles, List<BofFile> files)
    {
        // Passes fixed values for two ModuleMetadata flags that callers of this class cannot set.
        super(objectId, name, docbaseName, version, versionStamp, minDFCVersion, implClassName, interfaceNames,
              dependencies, moduleType, false, true, privileged, privilegeRoles);
        // Copied, so later changes to the caller's list do not reach this metadata. A null list
        // throws NullPointerException.
        m_files = new ArrayList<BofFile>(files);
    }

    public BofFile[] getFiles()
    {
        // Returns a new array on each call, so changing it leaves the kept list as it was.
        return m_files.toArray(new BofFile[m_files.size()]);
    }
}
