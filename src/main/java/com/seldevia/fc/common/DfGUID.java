package com.seldevia.fc.common;

import java.util.UUID;

/**
 * A globally unique identifier, made when the object is created.
 */
public class DfGUID
{
    public DfGUID()
    {
        // Each instance draws a fresh random UUID. Two separately made GUIDs are equal only by
        // coincidence.
        m_guid = UUID.randomUUID().toString();
    }

    public boolean equals(Object obj)
    {
        return obj instanceof DfGUID && m_guid.equals(((DfGUID)obj).m_guid);
    }

    public int hashCode()
    {
        return m_guid.hashCode();
    }

    public String toString()
    {
        return m_guid;
    }

    private final String m_guid;
}
