package com.seldevia.xml.common;

/**
 * Identifies a node made by the node tree builder: the repository object it stands for, the
 * folders it goes to and the XML chunk it was found in. Keys are compared by identity.
 */
public class DfNodeMappingKey
{
    /**
     * No equals or hashCode is defined, so two keys with the same object id are still different
     * keys in a map. Every field is null until set.
     */
    private String m_objectId;
    private DfLocationInfo m_locationInfo;
    private DfChunkingAction.MyAction m_xmlChunk;

    public String getObjectId()
    {
        return m_objectId;
    }

    public void setObjectId(String objectId)
    {
        m_objectId = objectId;
    }

    public DfLocationInfo getLocationInfo()
    {
        return m_locationInfo;
    }

    public void setLocationInfo(DfLocationInfo locationInfo)
    {
        m_locationInfo = locationInfo;
    }

    public DfChunkingAction.MyAction getXMLChunk()
    {
        return m_xmlChunk;
    }

    public void setXMLChunk(DfChunkingAction.MyAction xmlChunk)
    {
        m_xmlChunk = xmlChunk;
    }
}
