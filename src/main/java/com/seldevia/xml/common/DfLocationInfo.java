package com.seldevia.xml.common;

import java.util.Vector;

/**
 * The folders a chunk or link target is filed in: the locations of its rule, each a folder path
 * template and folder type resolved later to a path, within the locations of the enclosing chunk
 * or, at the top, the start folder of the document.
 */
public class DfLocationInfo
{
    /**
     * One location: its path template, folder type, folder metadata and, once known, its path.
     */
    public static class DfLocationInfoEntry
    {
        private final String m_templateValue;
        private final String m_folderType;
        private final DfApplication.DctmAttr[] m_folderMetaData;
        private String m_resolvedPath;

        DfLocationInfoEntry(String templateValue, String folderType, DfApplication.DctmAttr[] folderMetaData)
        {
            // The metadata array is kept as passed in, not copied.
            m_templateValue = templateValue;
            m_folderType = folderType;
            m_folderMetaData = folderMetaData;
        }

        public String getTemplateValue()
        {
            return m_templateValue;
        }

        public String getFolderType()
        {
            return m_folderType;
        }

        public DfApplication.DctmAttr[] getFolderMetaData()
        {
            return m_folderMetaData;
        }

        public String getResolvedPath()
        {
            return m_resolvedPath;
        }

        /**
         * The path is filled in after the entry is made; until then getResolvedPath returns null.
         */
        public void setResolvedPath(String resolvedPath)
        {
            m_resolvedPath = resolvedPath;
        }
    }

    private final DfLocationInfo m_parent;
    private final String m_startFolder;
    private Vector m_locationInfo;

    /** Locations within those of the enclosing chunk. */
    public DfLocationInfo(DfLocationInfo parent)
    {
        m_parent = parent;
        // A nested location inherits its parent's start folder; with a null parent it has no start
        // folder.
        m_startFolder = parent == null ? null : parent.getStartFolder();
    }

    /** Locations of a top-level chunk, relative to the document's start folder. */
    public DfLocationInfo(String startFolder)
    {
        // A top-level location has no parent, so a walk up getParentLocationInfo stops here.
        m_parent = null;
        m_startFolder = startFolder;
    }

    public DfLocationInfo getParentLocationInfo()
    {
        return m_parent;
    }

    public String getStartFolder()
    {
        return m_startFolder;
    }

    /** The DfLocationInfoEntry list, or null when no location was appended. */
    public Vector getLocationInfo()
    {
        return m_locationInfo;
    }

    public void appendLocationInfo(String templateValue, String folderType, DfApplication.DctmAttr[] folderMetaData)
    {
        // The Vector is made on the first append, so a location with no entries reports null, not
        // an empty list.
        if (m_locationInfo == null)
            m_locationInfo = new Vector();
        // Entries keep the order in which they were appended.
        m_locationInfo.addElement(new DfLocationInfoEntry(templateValue, folderType, folderMetaData));
    }
}
