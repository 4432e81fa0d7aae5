package com.seldevia.fc.client.impl.objectpath.location;

/**
 * A folder with its paths: its id, its name, the ids of the folders it is linked into and its
 * folder paths.
 */
public final class FolderLocation
{
    private final String m_objectId;
    private final String m_objectName;
    private final String[] m_lineageIds;
    private final String[] m_lineagePaths;

    public FolderLocation(String objectId, String objectName, String[] lineageIds, String[] lineagePaths)
    {
        m_objectId = objectId;
        m_objectName = objectName;
        // The arrays are copied on the way in and on the way out, so this object cannot be changed
        // from outside. Null arrays throw a NullPointerException.
        m_lineageIds = lineageIds.clone();
        m_lineagePaths = lineagePaths.clone();
    }

    public String getObjectId()
    {
        return m_objectId;
    }

    public String getObjectName()
    {
        return m_objectName;
    }

    public String[] getLineagePaths()
    {
        return m_lineagePaths.clone();
    }
}
